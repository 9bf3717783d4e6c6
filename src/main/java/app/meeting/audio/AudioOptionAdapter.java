/*
 * Builds a RecyclerView list for choosing how a meeting's audio is joined: an options row first,
 * then one row per selected dial-in country and a footer row, the last two kinds only while the
 * chosen audio type lets countries be edited. Rows are AudioOptionItemModel entries whose type
 * picks the holder: 0 options, 1 country, 2 footer. The adapter and its inner holders share the
 * mutable items list, the audioOptions object and showTollFree. Choosing an audio type in the
 * options row writes to audioOptions and then adds or removes the country and footer rows in
 * place. getSelectedDialInCountries reads the country rows back out.
 */
package app.meeting.audio;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.autoconnect.AudioOptionFragment;

import com.brivivel.zoom.R;
import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.confapp.meeting.AudioOptionItemModel;
import com.zipow.videobox.confapp.meeting.AudioOptionParcelItem;
import com.zipow.videobox.fragment.SelectDialInCountryFragment;
import com.zipow.videobox.ptapp.MeetingInfoProtos;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.PTUserProfile;
import com.zipow.videobox.util.ZMUtils;

import java.util.ArrayList;
import java.util.List;

import lib.android.ui.widget.list.ItemListAdapter;
import lib.android.ui.widget.list.ListItemModel;
import lib.android.ui.widget.touch.ItemTouchListener;
import lib.android.ui.widget.touch.PressableRow;
import lib.android.ui.widget.touch.TouchableAdapter;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.util.StringUtil;

/**
 * 选择参会语音形式
 */
public class AudioOptionAdapter extends RecyclerView.Adapter implements TouchableAdapter
{

    /**
     * Used by the options row's touch listener and to find the AudioOptionFragment when the user
     * edits countries.
     */
    public final ZMActivity activity;
    /**
     * Shared, mutable state: the options row writes the selected audio type to it and the footer
     * writes the toll-free flag, so the caller reads the user's choices from this object.
     */
    public final AudioOptionParcelItem audioOptions;
    /**
     * Index 0 is always the options row; while countries are editable it is followed by the
     * country rows in order and then one footer row, e.g. [options, US, DE, footer].
     */
    public List<AudioOptionItemModel> items;

    /**
     * Read by each FooterViewHolder constructor, so it must be set before a footer row is created;
     * it is refreshed from the user profile whenever a footer row is added, and it keeps its value
     * if the profile or its dial-in data is missing.
     */
    public boolean showTollFree = true;

    public AudioOptionAdapter(ZMActivity activity, AudioOptionParcelItem options)
    {
        this.activity = activity;
        this.audioOptions = options;
        // buildItems runs after both fields are assigned because it reads audioOptions and writes
        // showTollFree and items.
        buildItems();
    }

    /**
     * 转成 列表项
     */
    private void buildItems()
    {
        // The options row carries the selected-countries list as data, but onBindViewHolder does
        // not read it.
        List<AudioOptionItemModel> items = new ArrayList<>();
        // title
        items.add(new AudioOptionItemModel(0,
                audioOptions.getmShowSelectedDialInCountries()));
        // selected countries
        List<String> selectedCountries = audioOptions.getmShowSelectedDialInCountries();
        // Country rows and the footer appear only when isCanEditCountry is true; a null or empty
        // selection gives no country rows but still a footer.
        if (audioOptions.isCanEditCountry() && selectedCountries != null && !selectedCountries.isEmpty())
        {
            for (String country : selectedCountries)
            {
                items.add(new AudioOptionItemModel(1,
                        country));
            }
        }
        // footer
        if (audioOptions.isCanEditCountry())
        {
            // showTollFree is updated before the footer row is queued, so the footer holder built
            // later sees the current profile value.
            PTUserProfile userProfile = PTApp.getInstance().getCurrentUserProfile();
            if (userProfile != null)
            {
                MeetingInfoProtos.AvailableDialinCountry availableDiallinCountry = userProfile.getAvailableDiallinCountry();
                if (availableDiallinCountry != null)
                {
                    showTollFree = availableDiallinCountry.getEnableShowIncludeTollfree();
                }
            }
            items.add(new AudioOptionItemModel(2,
                    2));
        }
        this.items = items;
    }

    /**
     * 当前选择的 被叫国家列表
     *
     * @return Null or Empty
     */
    public ArrayList<String> getSelectedDialInCountries()
    {
        // buildItems always adds the options row, so null comes back only if items was replaced
        // from outside; otherwise a list is returned, empty when there are no country rows.
        if (items == null || items.isEmpty())
        {
            return null;
        }

        ArrayList<String> countries = new ArrayList<>();
        for (AudioOptionItemModel item : items)
        {
            if (item != null && item.type == 1)
            {
                Object data = item.data;
                // Country rows built in this class always hold a String, so the cast holds for
                // them.
                final String countryId = (String) data;
                if (!StringUtil.m(countryId))
                {
                    countries.add(countryId);
                }
            }
        }
        return countries;
    }

    @Override
    public int getItemCount()
    {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // The row type doubles as the view type, which onCreateViewHolder maps to a holder class.
        return items.get(position).type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // Each holder kind reads different state: the options row rebuilds its choices from
        // audioOptions, the footer shows the toll-free flag, and a country row shows the name for
        // its country id.
        if (holder instanceof OptionViewHolder)
        {
            ((OptionViewHolder) holder).bindOptions(activity,
                    audioOptions.getmSelectedAudioType());
        } else if (holder instanceof FooterViewHolder)
        {
            ((FooterViewHolder) holder).bindInclueTollFree(audioOptions.isIncludeTollFree());
        } else if (holder instanceof CountryViewHolder)
        {
            String countryId = items.get(position).data.toString();
            ((CountryViewHolder) holder).countryText.setText(ZMUtils.getCountryName(countryId));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Type 1 and any other unmatched type fall through to the country layout.
        switch (viewType)
        {
            case 0: // title
                return new OptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.zm_item_audio_option, parent, false));
            case 2: // footer
                return new FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.zm_item_audio_option_footer, parent, false));
            default: // country
                return new CountryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.zm_item_selected_dial_in_country, parent, false));
        }
    }

    /**
     * Hosts a nested list of audio types; tapping one changes audioOptions and may add or remove
     * the outer list's country and footer rows.
     */
    public class OptionViewHolder extends RecyclerView.ViewHolder
    {
        public final ItemListAdapter optionAdapter;

        public final TextView descriptionText;
        public final RecyclerView optionList;

        public OptionViewHolder(View itemView)
        {
            super(itemView);

            optionList = itemView.findViewById(R.id.recyclerViewAudioOption);
            // The nested list gets its layout manager and adapter once per holder; bindOptions
            // only replaces the adapter's items.
            optionList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            descriptionText = itemView.findViewById(R.id.txtDialInSelectDesc);
            optionAdapter = new ItemListAdapter();
            optionList.setAdapter(optionAdapter);
            // Clicks are detected by a touch listener on the nested list rather than by listeners
            // on its rows, so the position comes from the touch handler.
            optionList.addOnItemTouchListener(new ItemTouchListener(activity, new ItemTouchListener.OnItemClickListener()
            {
                @Override
                public void onItemClick(View view, int position)
                {
                    // 点击的 Item
                    ItemListAdapter adapter = optionAdapter;
                    ListItemModel item = null;
                    List<ListItemModel> optionItems = adapter.items;
                    // A position past the end of the nested list is ignored.
                    if (optionItems != null && position < optionItems.size())
                    {
                        item = adapter.items.get(position);
                    }
                    if (item != null)
                    {
                        // Editability is read before and after changing the type, so only a change
                        // of editability alters the outer rows; switching between two types with
                        // the same editability leaves them as they are. The item's value is the
                        // audio type number set in bindOptions.
                        boolean enableCountry1 = audioOptions.isCanEditCountry();
                        // 改变选中的类型
                        audioOptions.setmSelectedAudioType((Integer) item.value);
                        boolean enableCountry2 = audioOptions.isCanEditCountry();

                        if (enableCountry1 && !enableCountry2)
                        {
                            // 不能选择国家，将标题后的所有项移除掉
                            if (items != null && !items.isEmpty())
                            {
                                // 标题后的项数：国家项加上 FooterViewHolder
                                int countryItemCount = items.size() - 1 - 1 + 1;
                                // Everything after the options row is removed by deleting index 1
                                // repeatedly; e.g. [options, US, DE, footer] has size 4, the count
                                // is 3, and three removals leave only the options row.
                                if (countryItemCount > 0)
                                {
                                    for (int i = 0; i < countryItemCount; i++)
                                    {
                                        items.remove(1);
                                    }
                                    notifyItemRangeRemoved(1, countryItemCount);
                                }
                            }
                        } else if (!enableCountry1 && enableCountry2)
                        {
                            // Country rows are rebuilt from the current selection rather than
                            // restored, with a null selection treated as none.
                            List<String> selectedCountries = audioOptions.getmShowSelectedDialInCountries();
                            if (selectedCountries == null)
                            {
                                selectedCountries = new ArrayList<>();
                            }
                            List<AudioOptionItemModel> newItems = new ArrayList<>();
                            for (String item1 : selectedCountries)
                            {
                                newItems.add(new AudioOptionItemModel(1, item1));
                            }
                            // showTollFree is refreshed before the footer is inserted, since the
                            // new footer holder reads it in its constructor.
                            PTUserProfile userProfile = PTApp.getInstance().getCurrentUserProfile();
                            if (userProfile != null)
                            {
                                MeetingInfoProtos.AvailableDialinCountry availableDiallinCountry = userProfile.getAvailableDiallinCountry();
                                if (availableDiallinCountry != null)
                                {
                                    showTollFree = availableDiallinCountry.getEnableShowIncludeTollfree();
                                }
                            }
                            newItems.add(new AudioOptionItemModel(2, 2));

                            // Inserting at index 1 keeps the options row first; e.g. two countries
                            // plus the footer turn [options] into [options, US, DE, footer].
                            items.addAll(1, newItems);
                            // 设置新插入的
                            notifyItemRangeInserted(1, newItems.size());
                            // 更新剩下的
                            if (1 != items.size() - 1)
                            {
                                notifyItemRangeChanged(1, items.size() - 1);
                            }
                        }
                        // A full refresh follows the range notifications, so every row, including
                        // this options row and its selection marks, is rebound from audioOptions.
                        notifyDataSetChanged();
                    }
                }
            }));
        }

        /**
         * Rebuilds the nested choices on each bind; each item's value is its audio type number (0
         * VoIP, 1 telephony, 2 both, 3 third-party) and it is marked selected when that number
         * equals selectedAudioType.
         */
        void bindOptions(final Context context, int selectedAudioType)
        {
            PTApp ptApp = PTApp.getInstance();
            PTUserProfile userProfile = ptApp.getCurrentUserProfile();
            // With no user profile the nested list keeps its previous items, but the description
            // visibility is still updated.
            if (userProfile != null)
            {
                // 设置列表项
                final ArrayList<ListItemModel> items = new ArrayList<>();
                // voip
                ListItemModel audioItem = new ListItemModel<>(0,
                        context.getString(R.string.zm_lbl_audio_option_voip),
                        R.drawable.zm_group_type_select,
                        context.getString(R.string.zm_accessibility_icon_item_selected_19247),
                        selectedAudioType == 0);
                items.add(audioItem);
                // Telephony needs PSTN enabled, and the combined option also needs the both-audio
                // setting not disabled, so with PSTN disabled only VoIP and possibly third-party
                // remain.
                if (!userProfile.isDisablePSTN())
                {
                    audioItem = new ListItemModel(1,
                            context.getString(R.string.zm_lbl_audio_option_telephony),
                            R.drawable.zm_group_type_select,
                            context.getString(R.string.zm_accessibility_icon_item_selected_19247),
                            selectedAudioType == 1);
                    items.add(audioItem);
                    if (!userProfile.isScheduleAudioBothDisabled())
                    {
                        audioItem = new ListItemModel<>(2,
                                context.getString(R.string.zm_lbl_audio_option_voip_and_telephony),
                                R.drawable.zm_group_type_select,
                                context.getString(R.string.zm_accessibility_icon_item_selected_19247),
                                selectedAudioType == 2);
                        items.add(audioItem);
                    }
                }
                // Third-party audio is offered independently of the PSTN checks.
                if (userProfile.hasSelfTelephony())
                {
                    audioItem = new ListItemModel<>(3,
                            context.getString(R.string.zm_lbl_audio_option_3rd_party),
                            R.drawable.zm_group_type_select,
                            context.getString(R.string.zm_accessibility_icon_item_selected_19247),
                            selectedAudioType == 3);
                    items.add(audioItem);
                }

                optionAdapter.items = items;
                optionAdapter.notifyDataSetChanged();
            }
            // 说明文字
            descriptionText.setVisibility(audioOptions.isCanEditCountry() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Footer row with the include-toll-free toggle and the link that opens country selection.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public final CheckedTextView tollFreeCheck;

        public FooterViewHolder(View itemView)
        {
            super(itemView);
            tollFreeCheck = itemView.findViewById(R.id.chkIncludeTollFree);
            View includeTollFree = itemView.findViewById(R.id.optionIncludeTollFree);
            View footerDivider = itemView.findViewById(R.id.viewFooterDivider);
            // Visibility is fixed at creation from showTollFree; binding only updates the check
            // mark, so a later change to showTollFree reaches only footers created afterwards.
            includeTollFree.setVisibility(showTollFree ? View.VISIBLE : View.GONE);
            footerDivider.setVisibility(showTollFree ? View.VISIBLE : View.GONE);
            itemView.findViewById(R.id.optionIncludeTollFree).setOnClickListener(this);
            itemView.findViewById(R.id.txtEditCountry).setOnClickListener(this);
        }

        void bindInclueTollFree(boolean isCheck)
        {
            tollFreeCheck.setChecked(isCheck);
        }

        @Override
        public void onClick(View v)
        {
            switch (v.getId())
            {
                case R.id.optionIncludeTollFree:
                    // The check mark is toggled locally and the same value is written to
                    // audioOptions, keeping the view and the shared state in step without a
                    // rebind.
                    boolean isChecked = !tollFreeCheck.isChecked();
                    tollFreeCheck.setChecked(isChecked);
                    audioOptions.setIncludeTollFree(isChecked);
                    break;
                case R.id.txtEditCountry:
                    // 选择国家
                    AudioOptionFragment optionFragment = (AudioOptionFragment) activity.getSupportFragmentManager().findFragmentByTag(AudioOptionFragment.class.getName());
                    // Without an AudioOptionFragment registered under its class name the click
                    // does nothing.
                    if (optionFragment != null)
                    {

                        // 获取所有国家列表
                        ArrayList<SelectDialInCountryFragment.DialInCountry> allCountries = new ArrayList<>();
                        List<String> allCountries1 = audioOptions.getmAllDialInCountries();
                        if (allCountries1 != null && !allCountries1.isEmpty())
                        {
                            // 选中的国家列表
                            List<String> selectedCountries = audioOptions.getmShowSelectedDialInCountries();
                            if (selectedCountries == null)
                            {
                                selectedCountries = new ArrayList<>();
                            }
                            for (String countryId : audioOptions.getmAllDialInCountries())
                            {
                                // Each available country is wrapped with a flag for whether it is
                                // currently selected; e.g. all [US, DE, FR] with selection [DE]
                                // gives DE flagged true and the other two false.
                                SelectDialInCountryFragment.DialInCountry dialInCountry = new SelectDialInCountryFragment.DialInCountry(countryId, selectedCountries.contains(countryId));
                                allCountries.add(dialInCountry);
                            }
                        }

                        // 获取已经选择的列表
                        List<String> selectedCountries = audioOptions.getmShowSelectedDialInCountries();
                        // Both lists are always put into the bundle, empty when there is nothing
                        // to pass, so neither argument is null.
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("ARG_DIALIN_COUNTRIES", allCountries);
                        ArrayList<String> selectedList = new ArrayList<>();
                        if (selectedCountries != null && !selectedCountries.isEmpty())
                        {
                            selectedList.addAll(selectedCountries);
                        }
                        bundle.putStringArrayList("ARG_DIALIN_SELECT_COUNTRIES", selectedList);
                        SimpleActivity.x(optionFragment, SelectDialInCountryFragment.class.getName(), bundle, 1, true, 1);
                    }
                    break;
            }
        }
    }

    /**
     * Row for one selected country; it only displays the name and tracks its pressed state.
     */
    public class CountryViewHolder extends RecyclerView.ViewHolder implements PressableRow
    {
        public final TextView countryText;

        public CountryViewHolder(View itemView)
        {
            super(itemView);
            countryText = (TextView) itemView.findViewById(R.id.txtCountry);
        }

        @Override
        public void setPressedAt(int x)
        {
            // A press at x of zero does not set the pressed state, while clearPressed always
            // clears it.
            if (x != 0)
                itemView.setPressed(true);
        }

        @Override
        public void clearPressed()
        {
            itemView.setPressed(false);
        }
    }
}
