package ru.brivinor.auto.ui.menu;

import android.view.View;
import android.widget.TextView;

import ru.brivinor.auto.R;
import ru.brivinor.auto.phone_managers.FontManager;
import ru.brivinor.auto.phone_managers.SharedPreferencesManager;
import ru.brivinor.auto.server.billing.BillingCoinsManager;

/**
 * Keeps the menu's coin counter in step with the saved coins.
 */
public class ActionMenuWorker {
    private MenuFragment mFragment;
    private TextView mCoinsView;

    public void registerMenu(MenuFragment fragment, View menu, BillingCoinsManager billingManager) {
        mFragment = fragment;
        mCoinsView = menu.findViewById(R.id.tvCoins_SM);
        FontManager.initializeFont(mCoinsView);
        updateScore();
    }

    public void updateScore() {
        mCoinsView.setText(mFragment.mActivity.getString(R.string.coins,
                SharedPreferencesManager.getScore(mFragment.mActivity)));
    }
}
