/*
 * Static wrappers that build Android graphics and view objects: a blend-mode colour filter, an RGB
 * colour space, an autofill id lookup and a translation request builder. Each method passes its
 * arguments unchanged to one platform constructor or call and returns the result, and none keeps
 * state.
 */
package androidx.compose.ui.graphics

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.ColorSpace
import android.view.autofill.AutofillId
import android.view.translation.ViewTranslationRequest
import androidx.compose.ui.platform.AndroidComposeView
import java.util.function.DoubleUnaryOperator

public object Api26BitmapExternalSyntheticApiModelOutline0 {
  @JvmStatic
  public fun newBlendModeColorFilter(color: Int, mode: BlendMode) = BlendModeColorFilter(color,
      mode)

  /**
   * The colour space takes explicit oetf and eotf functions, with min and max bounding the
   * component range.
   */
  @JvmStatic
  public fun newRgbColorSpace(
    name: String,
    primaries: FloatArray,
    whitePoint: FloatArray,
    oetf: DoubleUnaryOperator,
    eotf: DoubleUnaryOperator,
    min: Float,
    max: Float,
  ) = ColorSpace.Rgb(name, primaries, whitePoint, oetf, eotf, min, max)

  @JvmStatic
  public fun getAutofillId(view: AndroidComposeView) = view.getAutofillId()

  @JvmStatic
  public fun newViewTranslationRequestBuilder(autofillId: AutofillId, virtualChildId: Long) =
      ViewTranslationRequest.Builder(autofillId, virtualChildId)

  /**
   * This and secondNoOp have empty bodies, so calling them has no effect.
   */
  @JvmStatic
  public fun noOp() {}

  @JvmStatic
  public fun secondNoOp() {}
}
