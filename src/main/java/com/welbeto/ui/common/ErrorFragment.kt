/*
 * Shows an error message and an optional retry button. newInstance stores the message and a
 * recoverable flag in the arguments, and onViewCreated reads them back into the layout. The retry
 * button is visible only when the fragment is recoverable and its host context implements
 * RetryListener. That listener is captured in onAttach and dropped in onDetach.
 */
package com.welbeto.ui.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.welbeto.ui.R

class ErrorFragment : Fragment() {

    private var retryListener: RetryListener? = null

    interface RetryListener {
        fun onErrorFragmentRetryPressed()
    }

    fun reset() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface leaves retryListener null, which hides the
        // retry button.
        if (context is RetryListener) {
            retryListener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.lmg_fragment_error_view, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to its host after detaching.
        retryListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val errorTextView = view.findViewById<TextView>(R.id.lmg_error_view_text)
        // A missing message argument leaves the text empty.
        errorTextView.text = arguments?.getString(MESSAGE_KEY)

        setupRetryButton(view)
    }

    private fun setupRetryButton(view: View) {
        val retryButton = view.findViewById<Button>(R.id.lmg_error_retry_button)
        // Needs both a listener and recoverable == true; a missing flag reads as false.
        retryButton.visibility = if (retryListener != null &&
                arguments?.getBoolean(RECOVERABLE_KEY) == true) {
            View.VISIBLE
        } else {
            View.GONE
        }

        retryButton.setOnClickListener {
            // The ?. call does nothing once onDetach has cleared the listener.
            retryListener?.onErrorFragmentRetryPressed()
        }
    }

    companion object {

        private const val MESSAGE_KEY = "message"
        private const val RECOVERABLE_KEY = "recoverable"

        @JvmStatic
        fun newInstance(message: String, recoverable: Boolean): ErrorFragment {
            val fragment = ErrorFragment()
            val args = Bundle()
            args.putString(MESSAGE_KEY, message)
            args.putBoolean(RECOVERABLE_KEY, recoverable)
            fragment.arguments = args

            return fragment
        }
    }
}
