/*
 * Links MenuFragment's annotated fields and click handlers to views found under a source view, and
 * undoes this in unbind. Each clickable view is kept in its own field so unbind can remove its
 * listener. The listeners are DebouncingOnClickListener, which ButterKnife uses to drop rapid
 * repeated clicks. Every lookup is required, so a missing id throws while this object is
 * constructed.
 */
package ru.brivinor.auto.ui.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.brivinor.auto.R;

public class MenuFragment_ViewBinding implements Unbinder {
  private MenuFragment target;

  private View view2131230863;

  private View view2131230866;

  private View view2131230954;

  private View view2131231126;

  private View view2131230966;

  @UiThread
  public MenuFragment_ViewBinding(final MenuFragment target, View source) {
    this.target = target;

    View view;
    // This single view supplies both the mOtherGamesTextView field and a click route into onClick.
    view = Utils.findRequiredView(source, R.id.other_games_text_view, "field 'mOtherGamesTextView' and method 'onClick'");
    target.mOtherGamesTextView = Utils.castView(view, R.id.other_games_text_view, "field 'mOtherGamesTextView'", TextView.class);
    view2131230954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The banner container has no click handler, so it is not kept for unbinding.
    target.mBannerContainer = Utils.findRequiredViewAsType(source, R.id.flBannerLayout, "field 'mBannerContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tviOSGames_SM, "method 'tviOSGames_SMOnClick'");
    view2131231126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tviOSGames_SMOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imBtnVk_SM, "method 'imBtnVk_SMOnClick'");
    view2131230866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imBtnVk_SMOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imBtnFacebook_SM, "method 'imBtnFacebook_SMOnClick'");
    view2131230863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imBtnFacebook_SMOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyPolicy, "method 'onClick'");
    view2131230966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuFragment target = this.target;
    // Unbinding works only once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOtherGamesTextView = null;
    target.mBannerContainer = null;

    // Listeners are cleared before the references are dropped, so the views stop calling into the
    // fragment.
    view2131230954.setOnClickListener(null);
    view2131230954 = null;
    view2131231126.setOnClickListener(null);
    view2131231126 = null;
    view2131230866.setOnClickListener(null);
    view2131230866 = null;
    view2131230863.setOnClickListener(null);
    view2131230863 = null;
    view2131230966.setOnClickListener(null);
    view2131230966 = null;
  }
}
