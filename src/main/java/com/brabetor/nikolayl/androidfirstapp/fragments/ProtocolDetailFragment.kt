/*
 * Shows one protocol's title, version, optional banner and HTML content in a WebView, and lets the
 * user open its PDF. setProtocol must be called before the view is created, because setupView
 * reads protocolModel to fill the screen. setupView first looks for cached HTML in the local db
 * and otherwise asks WebHelper to download it with this fragment as delegate. WebHelper answers
 * through the four delegate callbacks, which move UI work onto the main thread with runOnUiThread.
 * The shared loading indicator is shown before each download and hidden by the error callbacks,
 * the file callback or AppWebViewClient when a page finishes.
 */
package com.brabetor.nikolayl.androidfirstapp.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.brabetor.nikolayl.androidfirstapp.R
import com.brabetor.nikolayl.androidfirstapp.databinding.FragmentProtocolDetailBinding
import com.brabetor.nikolayl.androidfirstapp.helpers.MessagesHelper
import com.brabetor.nikolayl.androidfirstapp.helpers.SettingsHelper
import com.brabetor.nikolayl.androidfirstapp.helpers.WebHelper
import com.brabetor.nikolayl.androidfirstapp.models.ProtocolDbDataModel
import com.brabetor.nikolayl.androidfirstapp.models.ProtocolDbModel
import com.brabetor.nikolayl.androidfirstapp.utils.AnimationUtils
import com.brabetor.nikolayl.androidfirstapp.utils.FileUtils
import com.brabetor.nikolayl.androidfirstapp.utils.ProgressUtils
import com.brabetor.nikolayl.androidfirstapp.utils.Utils
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ProtocolDetailFragment: BaseFragment(), WebHelper.ProtocolDeliveryDelegate, WebHelper.ProtocolFileDeliveryDelegate {
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = Firebase.analytics
        // A URL left in SettingsHelper is used once: it is cleared and saved before being logged
        // and opened, so a later fragment will not open it again even if the open fails.
        val url = SettingsHelper.settings.url
        if (url != ""){
            SettingsHelper.settings.url = ""
            SettingsHelper.saveSettings()
            firebaseAnalytics.logEvent("androidUrl"){
                param("url", url)

            }
            openLink(url)
        }

    }

    fun openLink(url:String){
        try {
            // Links without a scheme are opened as http
            val link = if (!url.startsWith("http")) "http://$url" else url
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        }catch (e: Exception){

        }
    }

    private lateinit var binding: FragmentProtocolDetailBinding
    /**
     * Ties the loading indicator to the WebView's page lifecycle: it is shown when each page
     * starts and hidden when it finishes, and the finished WebView gets the appear animation.
     */
    class AppWebViewClient : WebViewClient() {


        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            view?.let {
                ProgressUtils.hideLoadingProgress(view.context)
                AnimationUtils.applyAnimationWithFinalShow(view.context, view, R.anim.animation_appear_from_half, 0)
            }


        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            view?.let {
                ProgressUtils.showLoadingProgress(view.context)
            }
        }
    }

    /**
     * Each instance keeps its own protocol, so a screen left in the back stack still shows its
     * own; it should be set before onCreateView runs setupView.
     */
    private var protocolModel: ProtocolDbModel? = null

    fun setProtocol(protocol: ProtocolDbModel){
        protocolModel = protocol
    }


    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.fragment_protocol_detail, container, false)
        binding.toolbar.toolbarTitle.text = getString(R.string.protocolInfo)

        // setupView and setupListeners both use binding, so they must run after the inflate above.
        setupView()
        setupListeners()

        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setupView(){
        binding.webView.webViewClient = AppWebViewClient()
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        binding.webView.settings.useWideViewPort = false
        binding.webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY)
        binding.webView.isScrollbarFadingEnabled = false

        // With no protocol set, both texts are set to null and every protocolModel?.let block
        // below is skipped.
        binding.protocolCityDate.text = protocolModel?.version

        binding.protocolTitle.text = protocolModel?.title

        protocolModel?.let {
            val image = it.image
            val imageUrl = it.url

            // The banner is loaded only for a non-empty image, and the tap handler is added only
            // when the url is non-empty as well. For example, an image with an empty url shows a
            // banner that does nothing when tapped.
            if (!image.isNullOrEmpty()) {
                WebHelper.shared.loadImage(image, binding.banner){
                    AnimationUtils.applyAnimationWithFinalShow(binding.banner.context, binding.banner, R.anim.animation_appear_from_half, 0)
                }

                if (!imageUrl.isNullOrEmpty()){
                    binding.banner.setOnClickListener {
                        firebaseAnalytics.logEvent("androidBannerTap"){
                            param("imageName", protocolModel?.image.toString())

                        }

                        context?.let { context ->
                            Utils.invokeUrl(context, imageUrl)
                        }
                    }
                }

            }

        }

        // The WebView stays invisible until AppWebViewClient.onPageFinished runs the appear
        // animation on it.
        binding.webView.visibility = View.INVISIBLE


        protocolModel?.let {
            // Cached content for this id is loaded straight away, and the return leaves setupView,
            // so no progress is shown and nothing is downloaded. Without a cache entry, the result
            // comes back through protocolDataReady or protocolLoadError.
            val model = db.getProtocolById(it.id)
            model?.let {
                protocolDataReady(it.protocolContent)
                return
            }

            ProgressUtils.showLoadingProgress(activity)

            WebHelper.shared.downloadParsedProtocol("${it.id}", this)
        }

    }

    fun setupListeners(){
        binding.toolbar.backButton.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.downloadButton.setOnClickListener {
            downloadProtocol()
        }

    }

    /**
     * The analytics event is logged on every tap, even when no protocol is set. A file already on
     * disk is opened directly; otherwise the download result arrives in protocolFileReady or
     * protocolFileLoadError.
     */
    fun downloadProtocol(){
        firebaseAnalytics.logEvent("androidProtocolDownload"){
            param("PDF", protocolModel?.pdf.toString())

        }
        protocolModel?.let {
            val fileExists = FileUtils.protocolFileExists(it)
            fileExists?.let {
                FileUtils.openFile(activity as Activity,it)
                return
            }

            ProgressUtils.showLoadingProgress(activity)
            WebHelper.shared.downloadProtocolFile(it, this)
        }
    }

    /**
     * Called for both cached and downloaded content, so cached data is written to the db again
     * each time it is shown. The insert runs in the background and is not awaited before the
     * WebView loads.
     */
    override fun protocolDataReady(protocolHtml: String) {

        val model = ProtocolDbDataModel()
        model.protocolContent = protocolHtml
        protocolModel?.let {
            model.id = it.id
        }

        GlobalScope.launch {
            db.insertProtocolData(model)
        }
        activity?.runOnUiThread{
            // With the "base64" encoding, loadData expects protocolContent to already be
            // base64-encoded, and the string is passed on unchanged.
            binding.webView.loadData(model.protocolContent, "text/html", "base64")
        }

    }

    override fun protocolLoadError() {
        activity?.runOnUiThread{
            activity?.let { context ->
                val webView = binding.webView
                ProgressUtils.hideLoadingProgress(context)

                // Paid users get the infoDownload panel in place of the WebView, which points them
                // to the PDF download. Other users get only an error message, and the WebView
                // stays invisible.
                if (SettingsHelper.isPaid()) {
                    webView.visibility = View.GONE
                    binding.infoDownload.visibility = View.VISIBLE
                } else {
                    MessagesHelper.errorMessage(context, getString(R.string.errorLoadingProtocol))
                }
            }
        }
    }

    override fun protocolFileReady(protocolFile: File) {
        activity?.runOnUiThread {
            // Progress is hidden before the file is opened, so the indicator does not stay over
            // the app that shows the file.
            ProgressUtils.hideLoadingProgress(activity as Context, null)
            FileUtils.openFile(activity as Activity, protocolFile)
        }
    }

    override fun protocolFileLoadError() {
        activity?.runOnUiThread {
            ProgressUtils.hideLoadingProgress(activity as Context, null)
            activity?.let { context ->
                MessagesHelper.errorMessage(context, getString(R.string.errorLoadingProtocol))
            }
        }
    }

    companion object {
        /**
         * Only the container id and title are set here, so the caller still has to call
         * setProtocol before the fragment's view is created.
         */
        fun newInstance(): ProtocolDetailFragment {

            val fragment = ProtocolDetailFragment()
            fragment.CONTAINER_ID = 204
            fragment.PAGE_TITLE = ""

            return fragment
        }
    }

}
