/*
 * Binds WebViewActivity's web view, progress bar and submit button, routes submit clicks to
 * viewOnClick through a debouncing listener, and clears everything in unbind. All three lookups
 * are required, so a layout missing any id fails at bind time.
 */
package ru.brivinor.auto.ui.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import ru.brivinor.auto.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View view2131231051;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // With no source given, views are looked up from the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", ExtendedWebView.class);
    target.mLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.roundCornerProgressBar, "field 'mLoadingProgressBar'", RoundCornerProgressBar.class);
    // The submit button is both a field and a click source, so it is also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.submitButton, "field 'mSubmitButton' and method 'viewOnClick'");
    target.mSubmitButton = Utils.castView(view, R.id.submitButton, "field 'mSubmitButton'", Button.class);
    view2131231051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // Like MenuFragment's binding, unbinding can be done once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mLoadingProgressBar = null;
    target.mSubmitButton = null;

    // Removing the listener stops later clicks from calling viewOnClick on the released activity.
    view2131231051.setOnClickListener(null);
    view2131231051 = null;
  }
}
