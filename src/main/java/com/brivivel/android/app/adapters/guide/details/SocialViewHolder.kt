/*
 * Shows one icon per contact channel of a SocialItem and reports taps through onClick as the
 * matching value plus a Type. onBind stores the item, hides icons whose value is empty, and folds
 * overflow into a "more" icon. Clicks read the stored item, so they only take effect after a bind.
 */
package com.brivivel.android.app.adapters.guide.details

import android.view.View
import android.widget.ImageView
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.utils.binding.bindView

class SocialViewHolder(
        itemView: View
) : BaseViewHolderKt<DetailsItem.SocialItem>(itemView), View.OnClickListener {

    private val websiteView by bindView<ImageView>(R.id.social_website)
    private val phoneView by bindView<ImageView>(R.id.social_phone)
    private val emailView by bindView<ImageView>(R.id.social_email)
    private val linkedInView by bindView<ImageView>(R.id.social_linkedin)
    private val facebookView by bindView<ImageView>(R.id.social_facebook)
    private val twitterView by bindView<ImageView>(R.id.social_twitter)
    private val instagramView by bindView<ImageView>(R.id.social_instagram)
    private val moreView by bindView<ImageView>(R.id.social_more)

    var onClick: ((String?, DetailsItem.SocialItem.Type) -> Unit)? = null
    /**
     * Taps read this item, so a tap after a rebind reports the latest data.
     */
    private var socialItem: DetailsItem.SocialItem? = null

    private fun setListeners() {
        websiteView.setOnClickListener(this)
        phoneView.setOnClickListener(this)
        emailView.setOnClickListener(this)
        linkedInView.setOnClickListener(this)
        facebookView.setOnClickListener(this)
        twitterView.setOnClickListener(this)
        instagramView.setOnClickListener(this)
        moreView.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // Before the first bind there is nothing to report, so the tap is ignored.
        val socialItem = this.socialItem ?: return
        when (view?.id) {
            websiteView.id -> {
                onClick?.invoke(socialItem.websiteUrl, DetailsItem.SocialItem.Type.WEBSITE)
            }
            phoneView.id -> {
                onClick?.invoke(socialItem.phone, DetailsItem.SocialItem.Type.PHONE)
            }
            emailView.id -> {
                onClick?.invoke(socialItem.email, DetailsItem.SocialItem.Type.EMAIL)
            }
            linkedInView.id -> {
                onClick?.invoke(socialItem.linkedInUrl, DetailsItem.SocialItem.Type.LINKEDIN)
            }
            facebookView.id -> {
                onClick?.invoke(socialItem.facebookUrl, DetailsItem.SocialItem.Type.FACEBOOK)
            }
            twitterView.id -> {
                onClick?.invoke(socialItem.twitterUrl, DetailsItem.SocialItem.Type.TWITTER)
            }
            instagramView.id -> {
                onClick?.invoke(socialItem.instagramUrl, DetailsItem.SocialItem.Type.INSTAGRAM)
            }
            else -> {
                onClick?.invoke(null, DetailsItem.SocialItem.Type.MORE)
            }
        }
    }

    override fun onBind(data: DetailsItem.SocialItem) {
        socialItem = data

        // Website, phone and email are checked with isNotEmpty, which does not accept null. The
        // four social links are nullable, so they are checked with isNullOrEmpty.
        websiteView.visibility = if (data.websiteUrl.isNotEmpty()) View.VISIBLE else View.GONE
        phoneView.visibility = if (data.phone.isNotEmpty()) View.VISIBLE else View.GONE
        emailView.visibility = if (data.email.isNotEmpty()) View.VISIBLE else View.GONE
        facebookView.visibility = if (!data.facebookUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
        twitterView.visibility = if (!data.twitterUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
        linkedInView.visibility = if (!data.linkedInUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
        instagramView.visibility =
                if (!data.instagramUrl.isNullOrEmpty()) View.VISIBLE else View.GONE

        // Only when all four social links are present are Twitter and Instagram swapped for the
        // "more" icon. With LinkedIn, Facebook and Twitter but no Instagram, all three stay
        // visible and "more" is hidden.
        if (linkedInView.visibility == View.VISIBLE
                && facebookView.visibility == View.VISIBLE
                && twitterView.visibility == View.VISIBLE
                && instagramView.visibility == View.VISIBLE) {
            twitterView.visibility = View.GONE
            instagramView.visibility = View.GONE
            moreView.visibility = View.VISIBLE
        } else {
            moreView.visibility = View.GONE
        }

        // Listeners are set again on every bind, always to this holder.
        setListeners()
    }
}
