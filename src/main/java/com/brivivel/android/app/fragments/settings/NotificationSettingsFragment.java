/*
 * Settings screen with two switches, one for push notifications and one for sounds, shown in modal
 * mode. Injection fills its dependencies before onViewCreated runs. There it subscribes to profile
 * updates, passing each present, changed profile to a consumer that holds this fragment, and
 * attaches a listener to each switch. Each subscription and disposable is registered for disposal
 * when the view is destroyed.
 */
package com.brivivel.android.app.fragments.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import app.settings.listeners.ProfileSwitchesConsumer;
import app.settings.listeners.PushNotificationToggleListener;
import app.settings.listeners.SoundsCheckedChangeListener;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.rx.RxUtils;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.SerialDisposable;

public class NotificationSettingsFragment extends BaseAppFragment implements AppStageInjectable {

    public static final String SETTINGS_SOUND_ENABLED = "SETTINGS_SOUND_ENABLED";
    public static final String DISABLE_PUSH = "disable_push";
    public static final String DISABLE_SOUNDS = "disable_sounds";

    /**
     * Public so that NotificationSettingsFragment_MembersInjector can assign it directly.
     */
    public RpcApi rpcApi;
    public UserProfileProvider userProfileProvider;
    /**
     * Qualifier that selects the application-level SharedPreferences binding.
     */
    @ForApplication
    public SharedPreferences mSharedPreferences;

    @BindView(R.id.push_notifications_switch)
    public SwitchCompat pushNotificationsSwitch;

    @BindView(R.id.sounds_switch)
    public SwitchCompat soundsSwitch;

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.notifications_settings);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_notification_settings;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Empty optionals are filtered out and identical consecutive profiles are skipped, so the
        // consumer runs only on real changes.
        Disposable updateSub = userProfileProvider.profileUpdates()
                .compose(RxUtils.filterOptionalPresent())
                .distinctUntilChanged()
                .subscribe(new ProfileSwitchesConsumer(this));
        unsubscribeOnDestroyView(updateSub);

        // A SerialDisposable disposes its previous content whenever new content is set, so the
        // listener can keep at most one live subscription for this switch.
        final SerialDisposable pushSwitchDisposable = new SerialDisposable();
        pushNotificationsSwitch.setOnCheckedChangeListener(new PushNotificationToggleListener(this, pushSwitchDisposable));
        unsubscribeOnDestroyView(pushSwitchDisposable);

        // Kept separate from the push switch's disposable, so the two switches never cancel each
        // other's work.
        final SerialDisposable soundsSwitchDisposable = new SerialDisposable();
        this.soundsSwitch.setOnCheckedChangeListener(new SoundsCheckedChangeListener(this, soundsSwitchDisposable));
        unsubscribeOnDestroyView(soundsSwitchDisposable);
    }
}
