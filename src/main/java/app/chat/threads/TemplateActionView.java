/*
 * FlowLayout2 subclass that keeps a LayoutInflater from its context and an optional
 * OnMoreClickListener set through its setter.
 */
package app.chat.threads;

import android.content.Context;
import android.view.LayoutInflater;

import app.widget.FlowLayout2;

public class TemplateActionView extends FlowLayout2
{
    public LayoutInflater inflater;

    public OnMoreClickListener moreListener;

    public interface OnMoreClickListener
    {
    }

    public TemplateActionView(Context context)
    {
        super(context);
        // The view can take focus from a keyboard or D-pad, but a touch doesn't give it focus.
        this.setFocusableInTouchMode(false);
        this.setFocusable(true);
        this.inflater = LayoutInflater.from(context);
    }

    public void setmOnClickTemplateActionMoreListener(OnMoreClickListener listener)
    {
        this.moreListener = listener;
    }
}
