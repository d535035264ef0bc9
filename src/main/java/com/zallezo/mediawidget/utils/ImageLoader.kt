package com.zallezo.mediawidget.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.target.ImageViewTarget
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zallezo.mediawidget.repository.LocalMediaRepository
import com.zallezo.mediawidget.ui.custom.CoverImageViewTarget
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object ImageLoader {
    /**
     * Log tag shared by every loader here and by CentCropRequestListener.
     */
    val TAG = ImageLoader::class.java.simpleName
    /**
     * Loads a Bluetooth music cover with Glide, rounding its corners by radius pixels and skipping
     * the disk cache. A null url loads the placeholder drawable itself instead, so the rounded
     * placeholder still appears. usePlaceHolder is only passed on to CoverImageViewTarget.
     */
    @SuppressLint("CheckResult")
    @JvmStatic
    fun loadBluetoothMusicCover(
        placeHolderId: Int,
        radius: Int,
        img: ImageView,
        url: String?,
        usePlaceHolder: Boolean
    ) {
        LogHelper.printLog(Log.VERBOSE, "loadBluetoothMusicCover>$url, radius:$radius, usePlaceHolder:$usePlaceHolder", TAG)
        val act = img.context
        // Glide.with throws for a destroyed Activity, so the method returns before any Glide call
        // or drawable lookup.
        if (act is Activity && act.isDestroyed) {
            LogHelper.printLog(Log.VERBOSE, "img.context is activity & isDestroyed", TAG)
            return
        }
        if (url != null) {
            val app = img.context.applicationContext
            // Loading through the application context keeps the request from being tied to the
            // Activity's lifecycle. The result still reaches the view through the target.
            val mRequestBuilder: RequestBuilder<Drawable> = Glide.with(app)
                .load(url)
                .placeholder(AppCompatResources.getDrawable(act, placeHolderId))
                .transform(RoundedCorners(radius))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        val errMsg = e?.message
                        Log.w(TAG, "onLoadFailed>>>>>>>>>>url:$url, $errMsg")

                        // Only a failure whose message mentions FileNotFoundException triggers the
                        // broadcast. Every other failure, and a null message, is only logged.
                        if (errMsg != null) {
                            if (errMsg.contains("java.io.FileNotFoundException")) {
                                // tell the Bluetooth music app that its cover file is missing
                                val app = LocalMediaRepository.application
                                // The packages are checked in the order listed and the first
                                // installed one wins. If none is installed, or the application is
                                // null, the broadcast still goes to the first name.
                                var pkgName = "com.zallezo.local"
                                app?.let {
                                    when {
                                        PackageBaseUtils.isPackageInstalled(it, "com.zallezo.local") -> {
                                            pkgName = "com.zallezo.local"
                                        }

                                        PackageBaseUtils.isPackageInstalled(it, "com.zallezo.local.bt") -> {
                                            pkgName = "com.zallezo.local.bt"
                                        }

                                        PackageBaseUtils.isPackageInstalled(it, "com.zallezo.local.rear") -> {
                                            pkgName = "com.zallezo.local.rear"
                                        }

                                        else -> LogHelper.printLog(Log.INFO, "bluetooth pkgName not found.", "LocalRepository")
                                    }
                                }
                                val action = "com.zallezo.local.blutooth_cover_failed"
                                val intent = Intent()
                                // setPackage limits delivery to that single app.
                                intent.setPackage(pkgName)
                                intent.action = action
                                intent.putExtra("from", "mediacard")
                                intent.putExtra("failed_cover", url)
                                val context = img.context
                                context.sendBroadcast(intent)
                                LogHelper.printLog(Log.DEBUG, "notifyBluetoothMusicUpdate:$pkgName;$url", TAG)
                            }
                        }
                        // Returning false lets Glide go on to the target's own failure handling.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                       return  false
                    }
                })

            var view = img
            mRequestBuilder.into(CoverImageViewTarget(view, usePlaceHolder))
        } else {
            // With no url the placeholder drawable becomes the model, so it also gets the
            // rounded-corner transform.
            Glide.with(img).load(
                act.getDrawable(placeHolderId)
            ).diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(act.getDrawable(placeHolderId)).transform(
                    RoundedCorners(radius)
                )
                .into(img)
        }
    }

    /**
     * 给View加载"圆角"图片
     * @param view View控件
     * @param image 图片实例（或者可以用url与ByteBuffer）
     * @param placeholder 占位图
     */
    private fun loadInternal(radius: Int, view: ImageView, image: Any?, placeholder: Drawable) {
        // For a positive radius the view itself is clipped to a rounded rectangle of its own size.
        // A provider is installed only when clipping is off or none exists. For example, a 200x120
        // view with radius 16 is clipped to 200x120 with 16-pixel corners.
        if (radius > 0 && (!view.clipToOutline || view.outlineProvider == null)) {
            view.clipToOutline = true
            view.outlineProvider = object : ViewOutlineProvider() {

                override fun getOutline(outlineView: View?, outline: Outline?) {
                    // Width and height are read each time the outline is requested, so the clip
                    // follows later resizes.
                    if (outlineView != null && outline != null) {
                        val width = outlineView.width
                        val height = outlineView.height
                        outline.setRoundRect(
                            0, 0, width, height, radius.toFloat()
                        )
                    }
                }
            }
        }
        val context = view.context
        // The same drawable serves as placeholder while loading, as the error image and as Coil's
        // fallback for null data, so a null url still shows it.
        val builder = ImageRequest.Builder(context)
            .data(image)
            .placeholder(placeholder)
            .error(placeholder)
            .fallback(placeholder)
            .listener(object : ImageRequest.Listener {
                override fun onStart(request: ImageRequest) {

                }

                override fun onSuccess(
                    request: ImageRequest,
                    result: SuccessResult
                ) {

                }

                // A cancel only logs, and the view keeps whatever it showed last.
                override fun onCancel(request: ImageRequest) {
                    LogHelper.printLog(
                        Log.INFO,
                        "loadWithRadius onCancel " + image.toString() + "}",
                        TAG
                    )
                }

                override fun onError(
                    request: ImageRequest,
                    result: ErrorResult
                ) {
                    LogHelper.printLog(
                        Log.INFO,
                        "loadWithRadius onError2 " + image.toString() + ">" + result.throwable,
                        TAG
                    )

                    val err = result.throwable
                    LogHelper.printLog(Log.INFO, err.message, null)
                    err.printStackTrace()
                }
            })
            .target(ImageViewTarget(view))
        // A radius of 0 or less skips both the outline clip and this bitmap transform. A radius of
        // 12 passes 12f for all four corners.
        if (radius > 0) {
            builder.transformations(
                RoundedCornersTransform(
                    radius.toFloat(),
                    radius.toFloat(),
                    radius.toFloat(),
                    radius.toFloat()
                )
            )
        }
        val request: ImageRequest = builder.build()
        // The Coil loader is created on the first request from the application context and reused
        // by every later request.
        if (null == imageLoader) {
            val ctx = view.context.applicationContext
            if (null == imageLoader) {
                val logging = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
                    override fun log(message: String) {
                        LogHelper.printLog(Log.DEBUG, message, TAG)
                    }
                })
                // The headers of each HTTP request and response go to LogHelper at DEBUG. Connect
                // and read each time out after 15 seconds, and failed connections are retried.
                logging.level = HttpLoggingInterceptor.Level.HEADERS
                imageLoader = coil.ImageLoader.Builder(ctx.applicationContext)
                    .okHttpClient(
                        OkHttpClient.Builder()
                            .retryOnConnectionFailure(true)
                            .connectTimeout(15000L, TimeUnit.MILLISECONDS)
                            .readTimeout(15000L, TimeUnit.MILLISECONDS)
                            .addInterceptor(logging)
                            .build()
                    )
                    .build()
            }
        }
        // enqueue runs asynchronously: the image reaches the view through ImageViewTarget, and
        // failures surface only through the listener's logging.
        imageLoader?.enqueue(request) ?: LogHelper.printLog(Log.INFO, "loader is null...", TAG)
    }

    /**
     * 加载圆角图片，没有占位符
     * @param view 图片Target
     * @param color 灰色占位符颜色
     * @param radius 圆角角度
     */
    @SuppressLint("CheckResult")
    @JvmStatic
    fun loadRadiusWithoutPlaceHolder(view: ImageView, url: String?, color: Int, radius: Int) {
        LogHelper.printLog(Log.VERBOSE, "loadRadiusWithoutPlaceHolder>$url, radius:$radius", TAG)
        var builder: RequestBuilder<Drawable>
        if (url != null && url.startsWith("bytes://")) {
            val bytes = Base64.decode(url.substring("bytes://".length), Base64.DEFAULT)
            var mRequestBuilder = Glide.with(view).load(bytes)
            if (!mRequestBuilder.isDiskCacheStrategySet) {
                mRequestBuilder = mRequestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE)
            }
            if (!mRequestBuilder.isSkipMemoryCacheSet) {
                mRequestBuilder = mRequestBuilder.skipMemoryCache(true)
            }
            builder = mRequestBuilder
        } else {
            builder = Glide.with(view).load(url)
        }
        // color is passed to getDrawable as a drawable resource id for the placeholder, and the
        // corners are rounded by radius pixels.
        builder.placeholder(view.context.getDrawable(color))
            .transform(RoundedCorners(radius))
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // The failure is only logged, and returning false leaves its display to the
                    // target.
                    Log.w(TAG, "onLoadFailed>>url:$url", e)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            })
            .into(CoverImageViewTarget(view,false))
    }

    @JvmStatic
    fun loadWithDefaultPlaceholder(placeHolderId: Int, radius: Int, img: ImageView, url: String?) {
        // If the id cannot be resolved, getDrawable throws, or returns null so that !! throws, and
        // the library's default cover is used instead.
        val placeholder = try {
            img.context.getDrawable(placeHolderId)!!
        } catch (e: Exception) {
            img.context.getDrawable(com.zallezo.mediawidget.base.R.drawable.ic_default_cover)!!
        }
        loadWithPlaceholder(img, url, placeholder, radius)
    }

    @JvmStatic
    fun loadWithRadius(radius: Int, placeholder: Drawable, img: ImageView, url: String?) {
        LogHelper.printLog(Log.VERBOSE, "loadWithRadius url:$url", TAG)
        loadWithPlaceholder(img, url, placeholder, radius)
    }

    @JvmStatic
    fun loadCentCrop(img: ImageView, url: String?, placeHolderId: Int, radius: Int = 0) {
        // With the default radius of 0, loadInternal applies neither the outline clip nor the
        // corner transform.
        loadWithDefaultPlaceholder(placeHolderId, radius, img, url)
    }

    @JvmStatic
    fun loadWithPlaceholder(
        img: ImageView,
        url: String?,
        placeholder: Drawable,
        radius: Int
    ) {
        LogHelper.printLog(Log.DEBUG, "loadWithRadius url:$url, radius:$radius, gif:false", TAG)
        if (url != null && url.startsWith("bytes://")) {
            val bytes = ByteBuffer.wrap(
                Base64.decode(
                    url.substring("bytes://".length),
                    Base64.DEFAULT
                )
            )

            loadInternal(radius, img, bytes, placeholder)
        } else {
            loadInternal(radius, img, url, placeholder)
        }
    }

    /**
     * Shared Coil loader, null until the first loadInternal call and settable only inside this
     * object.
     */
    var imageLoader: coil.ImageLoader? = null
        private set
}
