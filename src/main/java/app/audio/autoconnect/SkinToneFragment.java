/*
 * Fragment that lets the user pick one of six skin tones for meeting reactions and saves the
 * choice when it closes. The selection is held in skinToneType. onCreate restores it from saved
 * state or from the stored setting, clicks on the six panels change it, and updateSkinToneViews
 * shows only the image that matches it. dismiss is reached from the back button or the back key
 * and writes the value through ZMSettingHelper before finishing, so the setting is saved only on
 * exit.
 */
package app.audio.autoconnect;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brivivel.zoom.R;
import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.util.ZMSettingHelper;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.UIUtil;

public class SkinToneFragment extends ZMDialogFragment implements View.OnClickListener, SimpleActivity.a {
    /**
     * 0 means no tone is chosen, and onCreate replaces it with 1 so that the default image shows.
     */
    public static final int TYPE_NONE = 0;
    /**
     * These image views are assigned in onCreateView, and updateSkinToneViews dereferences them,
     * so it must not run before the view is created.
     */
    public ImageView imgDark;
    public ImageView imgDefault;
    public ImageView imgLight;
    public ImageView imgMedium;
    public ImageView imgMediumDark;
    public ImageView imgMediumLight;
    // 1 = default, 2 = light, 3 = medium light, 4 = medium, 5 = medium dark, 6 = dark
    public int skinToneType;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public boolean onBackPressed() {
        dismiss();
        return true;
    }

    @Override
    public void c() {
    }

    @Override
    public void b() {
    }

    @Override
    public boolean z() {
        return false;
    }

    @Override
    public boolean onSearchRequested() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // A panel click sets the tone and redraws the images at once, but the value stays in
        // memory until dismiss. Clicks from any other view leave the value as it is and still
        // redraw.
        int id = v.getId();
        if (id == R.id.btnBack) {
            // Back returns before any redraw, and dismiss saves whatever tone is currently
            // selected.
            dismiss();
            return;
        } else if (id == R.id.panel_default) {
            this.skinToneType = 1;
        } else if (id == R.id.panel_light) {
            this.skinToneType = 2;
        } else if (id == R.id.panel_medium_light) {
            this.skinToneType = 3;
        } else if (id == R.id.panel_medium) {
            this.skinToneType = 4;
        } else if (id == R.id.panel_medium_dark) {
            this.skinToneType = 5;
        } else if (id == R.id.panel_dark) {
            this.skinToneType = 6;
        }
        updateSkinToneViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This redraws once the views exist, so a value restored in onCreate is shown.
        updateSkinToneViews();
    }

    @Override
    public void dismiss() {
        // Saving here means every exit through dismiss keeps the choice, including the back button
        // and the back key.
        ZMSettingHelper.setMeetingReactionSkinToneType(this.skinToneType);
        UIUtil.closeSoftKeyboard(getActivity(), getView());
        finishFragment(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This keeps a choice that has not been saved yet across recreation, and onCreate reads
        // the same key.
        outState.putInt("select_type", this.skinToneType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority over the stored setting, so a recreated dialog keeps the
        // choice the user was making.
        if (savedInstanceState != null) {
            this.skinToneType = savedInstanceState.getInt("select_type", 0);
        } else {
            this.skinToneType = ZMSettingHelper.getMeetingReactionSkinToneType();
        }
        // An unset value from either source falls back to 1, the default tone.
        if (this.skinToneType == 0) {
            this.skinToneType = 1;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.zm_fragment_meeting_reaction_skin_tone, container, false);
        rootView.findViewById(R.id.btnBack).setOnClickListener(this);
        rootView.findViewById(R.id.panel_default).setOnClickListener(this);
        rootView.findViewById(R.id.panel_light).setOnClickListener(this);
        rootView.findViewById(R.id.panel_medium_light).setOnClickListener(this);
        rootView.findViewById(R.id.panel_medium).setOnClickListener(this);
        rootView.findViewById(R.id.panel_medium_dark).setOnClickListener(this);
        rootView.findViewById(R.id.panel_dark).setOnClickListener(this);
        this.imgDefault = (ImageView) rootView.findViewById(R.id.img_default);
        this.imgLight = (ImageView) rootView.findViewById(R.id.img_light);
        this.imgMediumLight = (ImageView) rootView.findViewById(R.id.img_medium_light);
        this.imgMedium = (ImageView) rootView.findViewById(R.id.img_medium);
        this.imgMediumDark = (ImageView) rootView.findViewById(R.id.img_medium_dark);
        this.imgDark = (ImageView) rootView.findViewById(R.id.img_dark);
        return rootView;
    }

    /**
     * Shows the one image that matches skinToneType and hides the other five. For example, with 3
     * only imgMediumLight is visible. A value outside 1 to 6 hides all six images.
     */
    public final void updateSkinToneViews() {
        // isMediumDark stays true only when the type is 5, and it decides whether value is VISIBLE
        // or GONE for imgMediumDark.
        boolean isMediumDark = true;
        ImageView imageView = this.imgDefault;
        int value = View.VISIBLE;
        int visibility = this.skinToneType == 1 ? View.VISIBLE : View.GONE;
        imageView.setVisibility(visibility);
        imageView = this.imgLight;
        if (this.skinToneType == 2) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        imageView.setVisibility(visibility);
        imageView = this.imgMediumLight;
        if (this.skinToneType == 3) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        imageView.setVisibility(visibility);
        imageView = this.imgMedium;
        if (this.skinToneType == 4) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        imageView.setVisibility(visibility);
        imageView = this.imgMediumDark;
        if (this.skinToneType != 5) {
            isMediumDark = false;
        }
        if (!isMediumDark) {
            value = View.GONE;
        }
        imageView.setVisibility(value);
        // value is reused here to hold the tone type for the dark check.
        value = this.skinToneType;
        ImageView darkView = this.imgDark;
        if (value != 6) {
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }
        darkView.setVisibility(visibility);
    }
}
