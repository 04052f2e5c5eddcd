// Stand-in for the Kustomer SDK's chat screen (com.kustomer.kustomersdk is not served).
package com.kustomer.kustomersdk

import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.kustomer.kustomersdk.BaseClasses.BaseActivity

/**
 * The support conversation: the messages sent so far and a box to send another. The conversation
 * is kept in shared preferences per API key, so it is still there the next time support opens.
 */
class KustomerChatActivity : BaseActivity() {

    private val preferences by lazy { getSharedPreferences("kustomer_chat", Context.MODE_PRIVATE) }
    private val conversationKey get() = "conversation_${Kustomer.apiKey.orEmpty()}"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "Support"

        val conversation = TextView(this)
        val message = EditText(this).apply { hint = "Type a message" }
        val send = Button(this).apply { text = "Send" }
        conversation.text = preferences.getString(conversationKey, "")

        send.setOnClickListener {
            val text = message.text.toString().trim()
            if (text.isNotEmpty()) {
                val updated = listOf(conversation.text.toString(), "You: $text").filter { it.isNotEmpty() }.joinToString("\n")
                preferences.edit().putString(conversationKey, updated).apply()
                conversation.text = updated
                message.text.clear()
            }
        }

        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(ScrollView(context).apply { addView(conversation) }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(message)
            addView(send)
        })
    }
}
