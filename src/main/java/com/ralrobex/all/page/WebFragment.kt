/*
 * Shows a fixed page in a WebView. onCreateView inflates the web layout and wires the back button,
 * and onViewCreated installs both clients, starts the load and shows the progress bar. The Chrome
 * client hides that bar once progress reaches 100, and SSL errors are logged to Firebase Analytics
 * as an ssl_error event.
 */
package com.ralrobex.all.page

import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.booster.clean.fast.master.tool.R
import com.google.firebase.analytics.FirebaseAnalytics
import app.listener.FragmentActionClickListener
import views.FragmentBinding

class WebFragment : Fragment() {
    /**
     * Set in onCreateView; onViewCreated and both WebView callbacks read it.
     */
    private lateinit var binding: FragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBinding.bind(layoutInflater.inflate(R.layout.fragment_web, container, false))
        binding.backButton.setOnClickListener(FragmentActionClickListener(this))
        return when(binding.kind){
            7->{
                binding.root
            }
            else->{
                binding.root
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.webView.webChromeClient=object: WebChromeClient(){
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // Intermediate values are ignored; only 100 hides the bar, and nothing here shows
                // it again on a later load.
                if (newProgress==100) {
                    binding.progress.visibility=View.GONE
                    return
                }
            }
        }
        binding.webView.webViewClient=object: WebViewClient(){
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
                // The default WebViewClient handling cancels the request, so the page with the
                // certificate error does not load; the event below only records it.
                super.onReceivedSslError(view, handler, error)
                // requireContext throws if this fragment has been detached when the callback
                // arrives.
                val x= FirebaseAnalytics.getInstance(requireContext())
                val params= Bundle().apply{
                    putString("error_msg",error?.toString())
                }
                x.logEvent("ssl_error", params)
            }
        }
        binding.webView.loadUrl("https://app-policy.example/Policy/")
        // loadUrl returns before the page loads, so the bar is shown before any progress callback
        // can hide it.
        binding.progress.visibility= View.VISIBLE
    }

    companion object {
        const val defaultFlagWeb = 0
        const val CLASS_ID = defaultFlagWeb
    }
}
