// Stand-in for the Talkable SDK's TalkableOfferFragment (com.github.talkable:android-sdk is not served).
package com.talkable.sdk

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment

/** Shows a referral offer's code and shares it through the system share sheet. */
class TalkableOfferFragment : Fragment() {

    private val offerCode: String get() = requireArguments().getString(OFFER_CODE).orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val appName = (Talkable.application ?: context.applicationContext).applicationInfo.loadLabel(context.packageManager)
        val share = Button(context).apply {
            text = "Share"
            setOnClickListener {
                val send = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, "Use my code $offerCode at $appName")
                startActivity(Intent.createChooser(send, null))
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = offerCode })
            addView(share)
        }
    }

    companion object {
        private const val OFFER_CODE = "offer_code"

        @JvmStatic
        fun newInstance(offerCode: String) = TalkableOfferFragment().apply {
            arguments = Bundle().apply { putString(OFFER_CODE, offerCode) }
        }
    }
}
