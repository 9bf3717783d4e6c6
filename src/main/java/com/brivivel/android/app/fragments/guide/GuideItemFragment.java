package com.brivivel.android.app.fragments.guide;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.guide.handlers.AppConfigOptionalMapper;
import app.guide.handlers.BriefcaseNotesMapper;
import app.guide.handlers.FeatureItemData;
import app.guide.handlers.GuideItemCloseClickListener;
import app.guide.handlers.ItemBindConsumer;
import app.guide.handlers.ItemErrorConsumer;
import app.guide.handlers.ItemLookupFunction;
import app.guide.handlers.NotesButtonBinder;

import butterknife.BindView;

import com.brivivel.android.app.R;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.data.GuideItem;
import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.mvp.ColorsPresenter;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.controller.BaseMenuController;
import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

/**
 * Base screen of one guide item (a session, speaker, sponsor, place ...): a toolbar with the
 * bookmark and notes buttons, and the item looked up again in every config the store emits.
 */
public abstract class GuideItemFragment<T extends GuideItem & Parcelable & Bookmarkable>
        extends BaseAppFragment implements ColorsPresenter.View {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @Inject
    public KeenHelper mKeenHelper;
    @Inject
    public Cursor<AppConfigs.State> configCursor;
    @Inject
    public ColorsPresenter colorsPresenter;
    @Inject
    public BriefcaseHelper briefcaseHelper;

    public abstract BaseMenuController<T> getMenuController();

    /** The item to show in the given config; the config is null when none is loaded. */
    public abstract ItemData<T> findItem(AppStageConfig config);

    public abstract T getItem();

    /** The item's own toolbar, with its close, title and menu, stands in for the host's. */
    @Override
    public boolean hideSystemToolbar() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setNavigationOnClickListener(new GuideItemCloseClickListener(this));

        unsubscribeOnDestroyView(RxUtils.asObservable(configCursor)
                .map(AppConfigOptionalMapper.INSTANCE)
                .map(new ItemLookupFunction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ItemBindConsumer(this), new ItemErrorConsumer(this)));

        unsubscribeOnDestroyView(briefcaseHelper.getBriefcaseObservable()
                .switchMapSingle(new BriefcaseNotesMapper(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NotesButtonBinder(this)));

        colorsPresenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        colorsPresenter.detachView();
        super.onDestroyView();
    }

    /** Binds the item found in the config; subclasses fill their views after this. */
    public void bindItem(AppStageConfig config, ItemData<T> itemData) {
        getMenuController().bindBookmarkButton(getContext(), itemData.item(), toolbar.getMenu());
    }

    @Override
    public void setColors(AppearanceSettings.Colors colors) {
        getMenuController().setColors(colors);
        toolbar.setTitleTextColor(colors.foreground());
    }

    /**
     * An item with the feature it was found in.
     */
    public abstract static class ItemData<T extends Identifiable & Parcelable> {

        public abstract T item();

        public abstract String featureId();

        public abstract String featureType();

        public static <T extends Identifiable & Parcelable> ItemData<T> create(T item, String featureId,
                                                                             String featureType) {
            return new FeatureItemData<>(item, featureId, featureType);
        }
    }
}
