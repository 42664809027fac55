package com.dorvabex.wallpaper.activity

import android.annotation.SuppressLint
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dorvabex.wallpaper.BaseActivity
import com.dorvabex.wallpaper.StringLookup
import com.dorvabex.wallpaper.databinding.ActivityNetBinding
import com.blankj.utilcode.util.ToastUtils

class NetActivity : BaseActivity<ActivityNetBinding>() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun initViews() {
        val url = intent.getStringExtra(StringLookup.decrypt(""))
        url?.let {
            binding.webView.loadUrl(url)
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.webViewClient = WebClient(url)
        }
    }

    override fun initListeners() {
    }

    override fun initData() {
    }

    class WebClient(private val url: String) : WebViewClient() {

        // 证书错误时只提示，不继续加载
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
            ToastUtils.showShort(StringLookup.decrypt(""))
        }

        // 服务器重定向照常跟随，其他跳转都重新加载初始地址
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
            if (request?.isRedirect == true) return false
            view.loadUrl(url)
            return true
        }
    }
}
