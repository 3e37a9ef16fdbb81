/*
 * Static helpers that forward to Android constructors for text measuring parameters, content info
 * and window-insets animation, and return builders or objects for callers to finish. Content info
 * can start either from raw clip data with a source value or as a copy of an existing ContentInfo.
 */
package androidx.core.util

import android.content.ClipData
import android.graphics.Insets
import android.text.PrecomputedText
import android.text.TextPaint
import android.view.ContentInfo
import android.view.WindowInsetsAnimation
import android.view.animation.Interpolator

public object HalfKtExternalSyntheticApiModelOutline0 {
  @JvmStatic
  public fun newParamsBuilder(paint: TextPaint) = PrecomputedText.Params.Builder(paint)

  /**
   * The source int is forwarded as given, with no check in this method.
   */
  @JvmStatic
  public fun createContentInfoBuilder(data: ClipData, source: Int) = ContentInfo.Builder(data, source)

  @JvmStatic
  public fun copyContentInfoBuilder(payload: ContentInfo) = ContentInfo.Builder(payload)

  @JvmStatic
  public fun newBounds(lower: Insets, upper: Insets) = WindowInsetsAnimation.Bounds(lower, upper)

  /**
   * The interpolator may be null and is passed on unchanged with the type mask and duration.
   */
  @JvmStatic
  public fun newWindowInsetsAnimation(
    typeMask: Int,
    interpolator: Interpolator?,
    durationMillis: Long,
  ) = WindowInsetsAnimation(typeMask, interpolator, durationMillis)

  @JvmStatic
  public fun noOp() {}
}
