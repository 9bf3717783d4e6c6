/*
 * Shows the login prompt row, which binds no data. A click, wired to the create-profile button by
 * the binding class, asks FlowUtils for the login action and handles the result on the main thread
 * with LoginActionConsumer.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.timeline.TimeLineItem;

import app.timeline.LoginActionConsumer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class TimelineLoginViewHolder extends TimelineViewHolder {

    public TimelineLoginViewHolder(BaseSocialContentAdapter socialContentAdapter, ViewGroup parent) {
        super(socialContentAdapter, createView(LayoutInflater.from(parent.getContext()), parent));
    }

    /**
     * Builds the row in layers: the login layout, then a timeline frame for its login container,
     * then the badge layout inside that frame.
     */
    public static View createView(LayoutInflater inflater, ViewGroup parent) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.adapter_item_timeline_login, parent, false);
        ViewGroup contentContainer = (ViewGroup) root.findViewById(R.id.login_container);
        ViewGroup decoratedContainer = decorate(contentContainer);
        // With attachToRoot set to true, inflate returns decoratedContainer itself, so the next
        // line adds the filled frame to the login container.
        View content = inflater.inflate(R.layout.include_badge_layout, decoratedContainer, true);
        contentContainer.addView(content);
        return root;
    }

    @Override
    public void bindView(TimeLineItem timeLineItem, Context context) {
        // no op
    }

    @OnClick
    public void onClick(View view) {
        getBaseSocialContentAdapter().mFlowUtils.loginActionRequired()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginActionConsumer(this));
    }
}
