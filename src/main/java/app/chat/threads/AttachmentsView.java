/*
 * Renders a message template's attachments as stacked rows inside an inflated container, with a
 * header showing how many items there are. setData is the entry point. It clears the group, sends
 * each supported item to addAttachment, and gives each unsupported item a plain label row.
 * addAttachment chooses a row layout by whether the item has an image URL and loads a preview
 * through Glide when it does. It then fills in the name, description, icon and size and appends
 * the row. Rows accumulate in attachmentsGroup, so they stay until setData clears them.
 */
package app.chat.threads;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivel.zoom.R;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zipow.videobox.util.ZMGlideUtil;

import java.util.List;
import java.util.Locale;

import app.template.AttachmentDetails;
import app.template.AttachmentItem;
import app.template.AttachmentSubInfo;
import app.template.FileInfo;
import us.zoom.androidlib.util.AndroidAppUtil;
import us.zoom.androidlib.util.AndroidLifecycleUtils;
import us.zoom.androidlib.util.FileUtils;
import us.zoom.androidlib.util.UIUtil;

public class AttachmentsView extends LinearLayout {
    /**
     * Container the rows are appended to; its child count decides whether a new row gets a top
     * margin.
     */
    public LinearLayout attachmentsGroup;
    public TextView sizeText;

    public AttachmentsView(Context context) {
        super(context);
        // Inflates the template layout into this view itself, so the lookups below search its new
        // children.
        LinearLayout.inflate(context, R.layout.zm_mm_message_template_attachments, this);
        this.attachmentsGroup = findViewById(R.id.attachments_group);
        this.sizeText = findViewById(R.id.attachments_size);
    }

    public final void addAttachment(final AttachmentItem item) {
        // Without the group there is nowhere to add a row, so the item is dropped silently.
        if (this.attachmentsGroup == null) {
            return;
        }
        View itemView;
        if (TextUtils.isEmpty(item.imageUrl)) {
            // Inflated with this as parent but not attached, so the root gets
            // LinearLayout.LayoutParams that the margin step below can cast and edit.
            itemView = LayoutInflater.from(getContext()).inflate(R.layout.zm_mm_message_template_attachments_item, this, false);
        } else {
            itemView = LayoutInflater.from(getContext()).inflate(R.layout.zm_mm_message_template_attachments_img_item, this, false);
            ImageView previewImage = itemView.findViewById(R.id.attachments_img);
            View previewPlaceholder = itemView.findViewById(R.id.attachments_img_content);
            // The Glide request starts only when this check on the context passes; otherwise the
            // image row is added with no preview loaded.
            if (AndroidLifecycleUtils.b(getContext())) {
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.fitCenter().dontAnimate().diskCacheStrategy(DiskCacheStrategy.DATA);
                // The listener shows the placeholder on failure and the image on success; both
                // callbacks return false so Glide still applies its normal handling of the result
                // to previewImage.
                ZMGlideUtil.getGlideRequestManager(getContext()).setDefaultRequestOptions(requestOptions).asBitmap().override(Integer.MIN_VALUE).listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        previewPlaceholder.setVisibility(View.VISIBLE);
                        previewImage.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        previewPlaceholder.setVisibility(View.GONE);
                        previewImage.setVisibility(View.VISIBLE);
                        return false;
                    }
                }).load(item.imageUrl).into(previewImage);
            }
        }
        TextView nameText = itemView.findViewById(R.id.attachments_file_name);
        TextView subText = itemView.findViewById(R.id.attachments_file_sub);
        ImageView iconView = itemView.findViewById(R.id.img);
        TextView descriptionText = itemView.findViewById(R.id.attachments_file_description);
        // Tapping anywhere on the row opens the item's url.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtil.openURL(v.getContext(), item.url);
            }
        });
        // extension starts as the item's own value and may be replaced below; whatever it ends as
        // chooses the icon.
        String extension = item.fileExtension;
        AttachmentDetails attachmentDetails = item.details;
        if (attachmentDetails != null) {
            if (attachmentDetails.fileInfo != null) {
                FileInfo fileInfo = attachmentDetails.fileInfo;
                if (fileInfo.style != null) {
                    fileInfo.style.applyTo(nameText);
                }
                StringBuilder sb = new StringBuilder(fileInfo.name != null ? fileInfo.name : "");
                // A given extension is lowercased, dotted if needed and appended to the displayed
                // name: name report with PDF yields report.pdf.
                if (!TextUtils.isEmpty(extension)) {
                    extension = extension.toLowerCase(Locale.US);
                    if (extension.charAt(0) != '.') {
                        extension = "." + extension;
                    }
                    sb.append(extension);
                } else if (!TextUtils.isEmpty(fileInfo.name)) {
                    String[] split = fileInfo.name.split("\\.");
                    if (split.length > 1) {
                        extension = split[split.length - 1];
                    }
                }
                nameText.setText(sb.toString());
            }
            AttachmentSubInfo attachmentSubInfo = attachmentDetails.subInfo;
            if (attachmentSubInfo != null && !TextUtils.isEmpty(attachmentSubInfo.text)) {
                descriptionText.setVisibility(View.VISIBLE);
                if (attachmentSubInfo.style != null) {
                    attachmentSubInfo.style.applyTo(descriptionText);
                }
                descriptionText.setText(attachmentSubInfo.text);
            } else {
                descriptionText.setVisibility(View.GONE);
            }
        }
        iconView.setImageResource(AndroidAppUtil.p(extension));
        long fileSize = item.size;
        // A negative size hides the size line; zero or more is shown.
        if (fileSize >= 0) {
            subText.setVisibility(View.VISIBLE);
            subText.setText(FileUtils.w(getContext(), fileSize));
        } else {
            subText.setVisibility(View.GONE);
        }
        // Only rows after the first get an 8dp top margin, which spaces rows apart without padding
        // the top of the list.
        if (this.attachmentsGroup.getChildCount() > 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemView.getLayoutParams();
            layoutParams.topMargin = UIUtil.dip2px(getContext(), 8.0f);
            itemView.setLayoutParams(layoutParams);
        }
        this.attachmentsGroup.addView(itemView);
    }

    public void setData(List<AttachmentItem> list) {
        // A null or empty list hides the whole view and leaves any earlier rows untouched.
        if (list != null && !list.isEmpty()) {
            setVisibility(View.VISIBLE);
            if (this.attachmentsGroup != null) {
                // Clearing first keeps repeated calls from stacking duplicate rows.
                this.attachmentsGroup.removeAllViews();
            }
            for (AttachmentItem attachmentItem : list) {
                if (attachmentItem.isSupported()) {
                    addAttachment(attachmentItem);
                } else if (!attachmentItem.isSupported()) {
                    View unsupportedView = LayoutInflater.from(getContext()).inflate(R.layout.zm_mm_message_template_unsupport, this, false);
                    TextView unsupportedLabel = unsupportedView.findViewById(R.id.unsupport);
                    if (unsupportedLabel != null) {
                        unsupportedLabel.setText(attachmentItem.unsupportedText);
                    }
                    this.attachmentsGroup.addView(unsupportedView);
                }
            }
            // The count covers every item in the list, supported or not.
            this.sizeText.setText(getResources().getQuantityString(R.plurals.zm_mm_template_attachments_68416, list.size(), Integer.valueOf(list.size())));
            return;
        }
        setVisibility(View.GONE);
    }
}
