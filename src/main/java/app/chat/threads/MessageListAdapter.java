/*
 * Backs a list of shared files for one thread, grouped under month headers. files holds FileHolder
 * entries, kept in step with the file content manager by updateFromWebFileId, replaceItem,
 * updateItem and removeItem. onLoadMore sorts files newest first and rebuilds rows, the flat list
 * that counting, view types and binding read. When rows is non-empty, one extra footer position is
 * counted after it. Row types are 0 for a month header, 1 for a file thumbnail, 2 for the footer
 * with progress and 3 for a storage-limit notice.
 */
package app.chat.threads;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.zoom.R;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.PTAppProtos;
import com.zipow.videobox.ptapp.mm.MMFileContentMgr;
import com.zipow.videobox.ptapp.mm.ZoomFile;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.util.ImageUtil;
import com.zipow.videobox.util.LazyLoadDrawable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import ui.recycler.ThumbnailImageView;
import ui.recycler.loadmore.ItemAdapter;
import ui.recycler.loadmore.LoadListener;
import us.zoom.androidlib.util.CollectionsUtil;
import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.util.TimeUtil;
import us.zoom.androidlib.util.UIUtil;

public class MessageListAdapter extends ItemAdapter implements LoadListener {

    /**
     * Passed to getShareTime and loadShareInfos, so share times and share infos are read for this
     * thread.
     */
    public String threadKey;
    public List<app.chat.threads.FileHolder> files;
    public List<app.chat.threads.MessageListAdapter.RowHolder> rows;
    /**
     * When true, sorting and month grouping use each file's own time instead of its share time.
     * The storage cutoff still uses share time.
     */
    public boolean useFileTime;
    public Context context2;
    /**
     * Read only by the footer row: true shows its progress bar and message, false makes them
     * invisible while keeping their space.
     */
    public boolean loading;
    /**
     * While set, onLoadMore loads share infos for each file whose share infos make
     * CollectionsUtil.c true.
     */
    public boolean needsRefresh;
    /**
     * With this true and storageLimitTime not -1, files shared before storageLimitTime are left
     * out of rows, and a notice row is added at the end.
     */
    public boolean limitToStorage;
    public long storageLimitTime;

    public MessageListAdapter(Context context, boolean useFileTime) {
        super(context);
        this.files = new ArrayList<>();
        this.rows = new ArrayList<>();
        this.useFileTime = false;
        this.loading = false;
        this.needsRefresh = false;
        this.limitToStorage = false;
        // -1 means no cutoff even when limitToStorage is true.
        this.storageLimitTime = -1;
        this.context2 = context;
        this.useFileTime = useFileTime;
    }

    @Override
    public boolean isLoadable(int position) {
        // Positions with view type 0 count as loadable. These are header rows and any position for
        // which rowAt gives no row.
        return getItemViewType(position) == 0;
    }

    /**
     * Rebuilds rows from files. Counting and binding read rows only, so changes to files show
     * only after this runs.
     */
    @Override
    public void onLoadMore() {
        // Clearing first makes each call a full rebuild; without it rows would gain duplicates on
        // every call.
        this.rows.clear();
        // Sorts files in place, so indexes from indexOfKey after this refer to the sorted order.
        Collections.sort(this.files, new app.chat.threads.MessageListAdapter.ItemComparator(this.useFileTime, this.threadKey));
        // Starting at 0 forces a header before the first file kept.
        long previousTime = 0;
        for(int i=0;i<this.files.size();i++) {
            app.chat.threads.FileHolder item = this.files.get(i);
            if(this.needsRefresh && CollectionsUtil.c(item.getShareInfos())) {
                item.loadShareInfos(this.threadKey);
            }
            long time = item.getShareTime(this.threadKey);
            long groupTime = this.useFileTime ? item.getFileTime() : time;
            // Example: with storageLimitTime 1000, a file shared at 999 is skipped and gets
            // neither a row nor a header, while one shared at 1000 is kept.
            if(!this.limitToStorage || (this.storageLimitTime == -1) || (time >= this.storageLimitTime)) {
                // A header row starts each new month
                if ((previousTime == 0) || (TimeUtil.l(previousTime, groupTime) == false)) {
                    app.chat.threads.MessageListAdapter.RowHolder headerRow = new app.chat.threads.MessageListAdapter.RowHolder();
                    headerRow.type = 0;
                    // Formats with the default locale and time zone as year then month without
                    // zero padding, so the third month prints as 3.
                    headerRow.headerText = new SimpleDateFormat("yyyy-M").format(new Date(groupTime));
                    this.rows.add(headerRow);
                    // Advances only when a header is added, so each file is compared against the
                    // time that opened the current group.
                    previousTime = groupTime;
                }
                app.chat.threads.MessageListAdapter.RowHolder row = new app.chat.threads.MessageListAdapter.RowHolder();
                row.type = 1;
                row.item = item;
                this.rows.add(row);
            }
        }
        // The notice row needs limitToStorage and at least one built row. Its text stays empty if
        // the messenger or its interval is missing.
        if (this.limitToStorage && this.rows.size() > 0) {
            app.chat.threads.MessageListAdapter.RowHolder row = new app.chat.threads.MessageListAdapter.RowHolder();
            row.type = 3;
            String limitMessage = "";
            ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
            if(zoomMessenger != null) {
                PTAppProtos.LocalStorageTimeInterval localStorageTimeInterval = zoomMessenger.getLocalStorageTimeInterval();
                if(localStorageTimeInterval != null) {
                    String timeString = "";
                    long years = localStorageTimeInterval.getYear();
                    // The largest non-zero unit wins, in the order years, months, days. For
                    // example, 0 years and 6 months gives the month plural with 6.
                    if(years != 0) {
                        timeString = context2.getResources().getQuantityString(R.plurals.zm_mm_msg_year_33479, (int)years, years);
                    } else {
                        long months = localStorageTimeInterval.getMonth();
                        if(months != 0) {
                            timeString = context2.getResources().getQuantityString(R.plurals.zm_mm_msg_month_33479, (int)months, months);
                        } else {
                            long days = localStorageTimeInterval.getDay();
                            // A one-day interval is shown as 24 hours; any other day count,
                            // including 0, uses the day plural.
                            if(days == 1) {
                                timeString = context2.getResources().getQuantityString(R.plurals.zm_mm_msg_hour_33479, 24, 24);
                            } else {
                                timeString = context2.getResources().getQuantityString(R.plurals.zm_mm_msg_day_33479, (int)days, days);
                            }
                        }
                    }
                    // The chosen duration text fills the single argument of the notice string.
                    limitMessage = context2.getResources().getString(R.string.zm_mm_msg_remove_history_message2_33479, new Object[]{timeString});
                }
            }
            row.headerText = limitMessage;
            this.rows.add(row);
        }
    }

    /**
     * Rows hold the same FileHolder objects as files, so the new local path shows without
     * rebuilding rows.
     */
    public void updateItem(app.chat.threads.FileHolder newItem) {
        // Only the local path is copied from newItem; its other fields are ignored.
        int index = this.indexOfKey(newItem.getWebId());
        if(index != -1) {
            this.files.get(index).setLocalPath(newItem.getLocalPath());
        }
        // Notifies even when the id was not found. rows is not rebuilt, but the bound FileHolder
        // objects are the same ones changed here.
        super.notifyDataSetChanged();
    }

    /**
     * Removes the item from files only. rows keeps it until onLoadMore runs again. Returns null
     * for an id not found.
     */
    public app.chat.threads.FileHolder removeItem(String removeId) {
        int index = this.indexOfKey(removeId);
        if(index == -1) {
            return null;
        }
        // The removed object is returned to the caller; an id listed twice loses only its first
        // entry.
        app.chat.threads.FileHolder fileHolder = this.files.remove(index);
        this.notifyDataSetChanged();
        return fileHolder;
    }

    @Override
    public int getItemCount() {
        // Example: 5 rows give 6 positions, the last being the footer. Empty rows give 0, so no
        // footer shows.
        return this.rows.size() == 0 ? 0 : this.rows.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer, whatever rows holds.
        if (position == getItemCount() - 1) {
            return 2;
        } else {
            app.chat.threads.MessageListAdapter.RowHolder row = this.rowAt(position);
            if(row == null) {
                return 0;
            } else {
                return row.type;
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0.
        return 0;
    }

    /**
     * Scans files in order and returns the index of the first entry whose web id equals id, else
     * -1. Ids flagged by StringUtil.m return -1 without a scan. The index is into files, not rows.
     */
    public final int indexOfKey(String id) {
        if(StringUtil.m(id)) {
            return -1;
        }
        for(int i=0;i<this.files.size();i++) {
            if(id.equals(this.files.get(i).getWebId())) {
                return i;
            }
        }
        return -1;
    }

    public app.chat.threads.MessageListAdapter.RowHolder rowAt(int index) {
        if(index >= 0 && index <= this.rows.size()) {
            return this.rows.get(index);
        }
        return null;
    }

    /**
     * Replaces an entry already listed with a fresh copy. Files pending deletion or not in files
     * are ignored. Nothing is notified and rows are not rebuilt.
     */
    public void replaceItem(String webFileId) {
        if(StringUtil.m(webFileId)) {
            return;
        }
        MMFileContentMgr mMFileContentMgr = PTApp.getInstance().getZoomFileContentMgr();
        if(mMFileContentMgr == null) {
            return;
        }
        ZoomFile zoomFile = mMFileContentMgr.getFileWithWebFileID(webFileId);
        if(zoomFile == null) {
            return;
        }
        app.chat.threads.FileHolder item = app.chat.threads.FileHolder.fromZoomFile(zoomFile, mMFileContentMgr);
        if(zoomFile.isDeletePending()) {
            return;
        }
        // Only an entry already in files is replaced; an unknown id is not added here, unlike
        // updateFromWebFileId.
        int index = this.indexOfKey(webFileId);
        if(index != -1) {
            this.files.set(index, item);
        }
    }

    /**
     * Brings one file's entry in files in line with the content manager. A missing file, or one
     * pending deletion, is removed. A valid file replaces the entry with the same web id or is
     * appended. rows is not rebuilt here.
     */
    public void updateFromWebFileId(String webFileId) {
        if(StringUtil.m(webFileId)) {
            return;
        }
        MMFileContentMgr mMFileContentMgr = PTApp.getInstance().getZoomFileContentMgr();
        if(mMFileContentMgr == null) {
            return;
        }
        ZoomFile zoomFile = mMFileContentMgr.getFileWithWebFileID(webFileId);
        if (zoomFile != null && !zoomFile.isDeletePending()) {
            app.chat.threads.FileHolder item = FileHolder.fromZoomFile(zoomFile, mMFileContentMgr);
            // A file is kept only if it is not deleted and has a file name. Its owner JID must be
            // non-empty and not the text "null", and its file type must not be 6.
            if(!item.isDeleted() && !TextUtils.isEmpty(item.getFileName()) && !TextUtils.isEmpty(item.getOwnerJid()) && !"null".equalsIgnoreCase(item.getOwnerJid()) && 6 != item.getFileType()) {
                int index = this.indexOfKey(item.getWebId());
                if(index != -1) {
                    this.files.set(index, item);
                } else {
                    // Appended at the end; its place is settled by the sort in the next
                    // onLoadMore.
                    this.files.add(item);
                }
            } else {
                // Removal goes through removeItem, which notifies and returns null for an id not
                // listed.
                this.removeItem(item.getWebId());
            }

        } else {
            this.removeItem(webFileId);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder0, int position) {
        ItemAdapter.ItemViewHolder holder = (ItemAdapter.ItemViewHolder)holder0;
        int itemViewType = holder.getItemViewType();
        // The footer has no row; its progress bar and message follow loading.
        if(itemViewType == 2) {
            int v1 = this.loading ? View.VISIBLE : View.INVISIBLE;
            holder.itemView.findViewById(R.id.progressBar).setVisibility(v1);
            holder.itemView.findViewById(R.id.txtMsg).setVisibility(v1);
        } else {
            // position indexes rows directly because the footer sits after the last row.
            app.chat.threads.MessageListAdapter.RowHolder row = this.rowAt(position);
            if(row != null) {
                if (itemViewType == 1) {
                    app.chat.threads.FileHolder item = row.item;
                    if(item != null) {
                        // Tries the local file first, then the picture preview, then the
                        // placeholder image.
                        if(ImageUtil.isValidImageFile(item.getLocalPath())) {
                            LazyLoadDrawable lazyLoadDrawable = new LazyLoadDrawable(item.getLocalPath());
                            int width = holder.itemView.getWidth();
                            // Before layout the width is 0, so 40 dp is used. The max area is
                            // width squared; for example, 120 px gives 14400.
                            if(width == 0) {
                                width = UIUtil.dip2px(holder.itemView.getContext(), 40);
                            }
                            lazyLoadDrawable.setMaxArea(width*width);
                            ((ThumbnailImageView)holder.itemView).setImageDrawable(lazyLoadDrawable);
                        } else if(ImageUtil.isValidImageFile(item.getPicturePreviewPath())) {
                            LazyLoadDrawable lazyLoadDrawable = new LazyLoadDrawable(item.getPicturePreviewPath());
                            int width = holder.itemView.getWidth();
                            if(width == 0) {
                                width = UIUtil.dip2px(holder.itemView.getContext(), 40);
                            }
                            lazyLoadDrawable.setMaxArea(width*width);
                            ((ThumbnailImageView)holder.itemView).setImageDrawable(lazyLoadDrawable);
                        } else {
                            ((ThumbnailImageView)holder.itemView).setImageResource(R.drawable.zm_image_placeholder);
                        }
                    }
                } else if(itemViewType == 3) {
                    ((FileListNoticeView)holder.itemView).setMessage(row.headerText);
                } else {
                    ((TextView)holder.itemView.findViewById(R.id.txtHeaderLabel)).setText(row.headerText);
                }

                // Click and long-click listeners are set on every row found, headers and notices
                // included, but never on the footer.
                holder.itemView.setOnClickListener(new FileItemClickListener(this, holder));
                holder.itemView.setOnLongClickListener(new FileItemLongClickListener(this, holder));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Thumbnails fill the parent in both directions and crop to center.
        if (viewType == 1) {
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
            ThumbnailImageView imageView = new ThumbnailImageView(this.context2);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder = new ItemAdapter.ItemViewHolder(imageView);
        } else if (viewType == 2) {
            // The footer layout is inflated with no parent, so no parent layout params apply.
            holder = new ItemAdapter.ItemViewHolder(View.inflate(parent.getContext(), R.layout.zm_recyclerview_footer, null));
        } else if(viewType == 3) {
            FileListNoticeView noticeView = new FileListNoticeView(parent.getContext());
            holder = new ItemAdapter.ItemViewHolder(noticeView);
        } else {
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            View v = View.inflate(this.context2, R.layout.zm_listview_label_item, null);
            v.setLayoutParams(params);
            holder = new ItemAdapter.ItemViewHolder(v);
        }
        return holder;
    }

    /**
     * One entry of rows: item is set only for type 1, and headerText only for types 0 and 3.
     */
    public static class RowHolder {
        public int type;
        public app.chat.threads.FileHolder item;
        public String headerText;
    }

    /**
     * Sorts FileHolder entries newest first, by file time when useFileTime is set and otherwise by
     * share time in threadKey.
     */
    public static class ItemComparator implements Comparator {
        public boolean useFileTime;
        public String threadKey;

        public ItemComparator(boolean useFileTime, String threadKey) {
            this.useFileTime = false;
            this.useFileTime = useFileTime;
            this.threadKey = threadKey;
        }

        @Override
        public int compare(Object o1, Object o2) {
            long time1;
            long time2;
            app.chat.threads.FileHolder item1 = (app.chat.threads.FileHolder)o1;
            app.chat.threads.FileHolder item2 = (app.chat.threads.FileHolder)o2;
            if(this.useFileTime) {
                time1 = item1.getFileTime();
                time2 = item2.getFileTime();
            } else {
                time1 = item1.getShareTime(this.threadKey);
                time2 = item2.getShareTime(this.threadKey);
            }

            // Newest first
            long diff = time1 - time2;
            // Returns only the sign so the long difference is not cut down to int. For example,
            // times 200 and 100 give -1, putting 200 first.
            return diff > 0 ? -1 : (diff == 0 ? 0 : 1);
        }
    }
}
