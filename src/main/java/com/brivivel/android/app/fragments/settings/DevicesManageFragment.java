/*
 * Shows the profile's active device sessions in a pull-to-refresh list, each row with a name, a
 * last-active line and a logout control. onViewCreated wires the pieces: an adapter whose logout
 * clicks go to a consumer built from this fragment, a refresh listener, and a subscription that
 * maps every present profile update to its active sessions and passes them, on the main thread, to
 * an updater holding the adapter. The nested holder binds its views by id when it is created.
 */
package com.brivivel.android.app.fragments.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.settings.listeners.DeviceSessionLogoutConsumer;
import app.settings.listeners.DevicesRefreshListener;
import app.settings.listeners.SessionClickListener;
import app.settings.listeners.SessionLastActiveSupplier;
import app.settings.listeners.SessionListUpdater;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.base.ListRecyclerViewAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseLogoutFragment;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.model.profile.ProfileSession;
import com.brivivel.android.app.utils.IdGenerator;
import com.brivivel.android.app.utils.TimeUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.decorators.DividerItemDecoration;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import org.threeten.bp.LocalDateTime;

public class DevicesManageFragment extends BaseLogoutFragment {

    /**
     * Sole view type the adapter reports, so every row uses the same holder.
     */
    public static final int DEFAULT_CODE = 0;

    @BindView(R.id.recycler_view) public RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout) public SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.manage_devices);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new adapter is built each time the view is created; the logout consumer is set before
        // the adapter is attached, so rows bound on the first pass already get a logout click
        // listener.
        final ProfileSessionsAdapter adapter = new ProfileSessionsAdapter(getBaseActivity());
        adapter.logoutAction = new DeviceSessionLogoutConsumer(this);

        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(
                new DividerItemDecoration(
                        getActivity().getDrawable(R.drawable.divider_guide_list)
                ));

        mSwipeRefreshLayout.setColorSchemeResources(R.color.appearance_light_blue,
                R.color.appearance_green,
                R.color.appearance_yellow,
                R.color.appearance_red);
        mSwipeRefreshLayout.setOnRefreshListener(new DevicesRefreshListener(this));

        // Only present profiles reach the map, and the subscription is handed to
        // unsubscribeOnDestroyView; the switch to the main thread matters because the updater
        // receives the adapter, and RecyclerView adapters must be driven from that thread.
        unsubscribeOnDestroyView(
                userProfileProvider.profileUpdates()
                .compose(RxUtils.filterOptionalPresent())
                .map(Profile::activeSessions)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    new SessionListUpdater(this, adapter)
                ));
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_manage_devices;
    }

    @Override
    public String getScreenName() {
        return "manage_devices_screen";
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    public static class ProfileSessionsAdapter extends ListRecyclerViewAdapter<ProfileSession,
            RecyclerView.ViewHolder> {

        public IdGenerator<String> idGenerator = new IdGenerator<>();
        public Context context;
        public Consumer<ProfileSession> logoutAction;

        public ProfileSessionsAdapter(Context context) {
            this.context = context;

            // Stable ids let RecyclerView keep a row's view when the list changes; getItemId must
            // then return the same id for the same session.
            setHasStableIds(true);
        }

        @Override
        public long getItemId(int position) {
            // The id comes from the session's token through idGenerator, so two sessions with the
            // same token share one id.
            return idGenerator.getId(getItem(position).token());
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ProfileSession profileSession = getItem(position);
            final SessionHolder sessionHolder = (SessionHolder) holder;

            // Computed for every row but shown only for sessions that are not the current one; the
            // current session's row reads the current-device string instead.
            String lastActive = TimeUtils.aLongTimeAgoIn((LocalDateTime) Utils.nullSafe(
                    new SessionLastActiveSupplier(profileSession)), context);
            String currentDevice = context.getString(R.string.current_device);

            sessionHolder.mLastActive.setText(!profileSession.current() ? context.getString(
                    R.string.last_active, lastActive) : currentDevice);

            sessionHolder.mDeviceName.setText(profileSession.name());
            // Without a logout action, no click listener is set on the row's logout view.
            if (logoutAction != null) {
                sessionHolder.mLogout.setOnClickListener(
                        new SessionClickListener(this, profileSession));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the item view to the parent itself.
            return new SessionHolder(LayoutInflater.from(context).inflate(
                    R.layout.adapter_item_profile_session, parent, false));
        }

        @Override
        public int getItemViewType(int position) {
            return DEFAULT_CODE;
        }

        public static class SessionHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.device_name) public TextView mDeviceName;
            @BindView(R.id.last_active) public TextView mLastActive;
            @BindView(R.id.device_logout) public View mLogout;

            public SessionHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
