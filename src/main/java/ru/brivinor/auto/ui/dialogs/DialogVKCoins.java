package ru.brivinor.auto.ui.dialogs;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import ru.brivinor.auto.R;
import ru.brivinor.auto.ui.StartActivity;
import ru.brivinor.auto.ui.menu.MenuFragment;

/**
 * Offers coins for joining the app's VK group: yes opens the group and credits them.
 */
public class DialogVKCoins {
    public static final int VK_COINS = 100;

    public void show(final StartActivity activity, final MenuFragment fragment) {
        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.vk_coins, VK_COINS))
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(activity.getString(R.string.link_vk_group))));
                    fragment.billingManager.changeScore(VK_COINS);
                })
                .setNegativeButton(R.string.no, null)
                .show();
    }
}
