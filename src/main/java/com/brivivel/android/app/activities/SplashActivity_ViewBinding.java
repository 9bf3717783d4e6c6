/*
 * Finds the splash image and loading text views in a view tree, assigns them to SplashActivity's
 * fields, and sets those fields back to null on unbind.
 */
package com.brivivel.android.app.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class SplashActivity_ViewBinding implements Unbinder {
	private SplashActivity target;
	/**
	 * Uses the window's decor view as the root, the same root SplashActivity.onCreate passes to
	 * ButterKnife.bind.
	 */
	public SplashActivity_ViewBinding(SplashActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@Override
	public void unbind() {
		SplashActivity target = this.target;
		// Unbinding is one-shot: target is set to null first, so a second call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.splashImageView = null;
		target.loadingTextView = null;
	}

	public SplashActivity_ViewBinding(SplashActivity target, View source) {
		this.target = target;

		// findRequiredView fails when the id is missing and castView fails when the view has the
		// wrong type; the field name strings only label those errors.
		target.splashImageView = Utils.castView(Utils.findRequiredView(source, R.id.splash_image_view, "field 'splashImageView'"), R.id.splash_image_view, "field 'splashImageView'", ImageView.class);
		target.loadingTextView = Utils.castView(Utils.findRequiredView(source, R.id.loading_textview, "field 'loadingTextView'"), R.id.loading_textview, "field 'loadingTextView'", TextView.class);
	}
}
