/*
 * Handles clicks on settings entries for one SettingFragment, and the mode given at construction
 * decides the action. Mode 0 opens the web screen through the fragment's navigation controller.
 * Every other mode opens a system share chooser with the app name and a store listing link as
 * plain text.
 */
package app.ui.setting;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.booster.clean.fast.master.tool.R;
import com.ralrobex.all.page.setting.SettingFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SettingClickListener implements View.OnClickListener {
    public final int mode;
    public final SettingFragment fragment;

    public SettingClickListener(SettingFragment settingFragment, int i) {
        this.mode = i;
        this.fragment = settingFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                SettingFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "");
                // findNavController looks for an enclosing NavHostFragment and throws if there is
                // none, so this only works while the fragment is hosted in one.
                NavHostFragment.findNavController(fragment).navigate(R.id.webFragment, null, null);
                return;
            }
            default: {
                Fragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "");
                // ACTION_SEND with a text/plain type lets any app that accepts shared text be
                // offered.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", Intrinsics.stringPlus(fragment.getString(R.string.app_name), " https://play.google.com/store/apps/details?id=com.booster.clean.fast.master.tool"));
                // Wrapping the intent in a chooser shows the picker every time instead of going
                // straight to a remembered default app.
                Intent createChooser = Intent.createChooser(intent, "");
                Intrinsics.checkNotNullExpressionValue(createChooser, "createChooser(intent, \"\")");
                fragment.startActivity(createChooser);
                return;
            }
        }
    }
}
