/*
 * Builds a resized-image URL from a string: when both sizes are non-zero and the URL has no
 * ".gif", hosts matched by the two regex helpers or a fixed host get an image-processing query,
 * and other URLs get a size suffix.
 */
package app.zalletix.common.ext

import java.util.regex.Pattern

/**
 * 图片裁剪
 * @param width   宽度
 * @param height   高度
 */
fun String.cropWithImage(width: Int, height: Int): String {
    var url = this
    if (width != 0 && height != 0 && !url.contains(".gif")) {
        url = (if (url.matchOssDoMainOfNew() || url.matchAliyunOssDoMain() || url.contains("upload.shop.example")) {
            // For example, width 100 and height 50 give w_200,h_100 with quality 70. Only this
            // branch doubles the size.
            url + "?x-oss-process=image/resize,m_mfit,w_" + width * 2 + ",h_" + height * 2 + "/" + "quality,Q_70"
        } else {
            "${url}_${width}x${height}"
        })
    }
    return url
}

/**
 * 图片相关域名
 */
fun String.matchOssDoMainOfNew(): Boolean {
    val pattern = Pattern
            .compile("^(((http://)|(https://))(img-))((\\W|\\w)+.shop.example)(\\W|\\w)*\$")
    val matcher = pattern.matcher(this)
    return matcher.find()
}

/**
 * 阿里云的域名
 */
fun String.matchAliyunOssDoMain(): Boolean {
    val pattern = Pattern.compile("^((http://)|(https://))((\\W|\\w)+.aliyuncs.com)(\\W|\\w)*\$")
    val matcher = pattern.matcher(this)
    return matcher.find()
}
