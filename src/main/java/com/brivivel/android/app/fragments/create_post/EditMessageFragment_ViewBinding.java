/*
 * After the base binding, sets EditMessageFragment's two resource fields through the source view's
 * context: the icon size as whole pixels and the add-photo drawable.
 */
package com.brivivel.android.app.fragments.create_post;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.brivivel.android.app.R;

import androidx.core.content.ContextCompat;

public class EditMessageFragment_ViewBinding extends BasePostFragment_ViewBinding {
  public EditMessageFragment_ViewBinding(EditMessageFragment target, View source) {
    super(target, source);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.minImageSize = res.getDimensionPixelSize(R.dimen.icon_extra_large_size);
    target.addPhotoPlaceholder = ContextCompat.getDrawable(context, R.drawable.ic_add_photo);
  }


}
