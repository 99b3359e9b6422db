/*
 * Exposes ConstraintSet, its Constraint, Layout, Transform and PropertySet, and
 * ConstraintLayout.LayoutParams under one- and two-letter extension names, each reading or writing
 * the library member it wraps. Most map straight to public fields; the set's constraint map is
 * reached by reflection on each read of c, and a constraint's view id through a Field found once.
 * Layout, Transform and PropertySet names can be read and written, while LayoutParams names are
 * read-only, so values flow from a view's params into a set. Letters belong to their receiver:
 * Layout.h is leftToLeft but LayoutParams.h is rightToRight, so match by the member named, not by
 * letter.
 */
package unnamed

import androidx.constraintlayout.widget.ConstraintAttribute
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

// The page drawer (MultiTypeDispatcher kind 14) copies a layout into a ConstraintSet through the
// short member names of a shrunk constraintlayout 2.1.4; these name the served library's members.

/** The set's constraints by view id (its private map). */
@Suppress("UNCHECKED_CAST")
val ConstraintSet.c: HashMap<Int, ConstraintSet.Constraint>
    get() = ConstraintSet::class.java.getDeclaredField("mConstraints").apply { isAccessible = true }.get(this) as HashMap<Int, ConstraintSet.Constraint>
/**
 * Read through the library's public getter on every access.
 */
val ConstraintSet.a: HashMap<String, ConstraintAttribute> get() = customAttributeSet
/**
 * Whether the set forces ids, as isForceId reports it.
 */
val ConstraintSet.b: Boolean get() = isForceId

/** The constraint of a view id, made when the set has none. */
fun ConstraintSet.e(id: Int): ConstraintSet.Constraint = c.getOrPut(id) { ConstraintSet.Constraint() }
/**
 * Applies the set to the given layout through the library's applyTo.
 */
fun ConstraintSet.a(layout: ConstraintLayout) = applyTo(layout)
/** Connects a side of the view to the same side of the parent. */
fun ConstraintSet.b(id: Int, side: Int, endSide: Int) = connect(id, side, ConstraintSet.PARENT_ID, endSide)
/**
 * Links side of view id to endSide of view endId with a margin in pixels, e.g. c(id, TOP, other,
 * BOTTOM, 8) puts the view 8 px below other; Kotlin tells this function apart from the property c
 * by call syntax.
 */
fun ConstraintSet.c(id: Int, side: Int, endId: Int, endSide: Int, margin: Int) = connect(id, side, endId, endSide, margin)

/**
 * The constraint's public map of custom attributes, read and replaced as a whole.
 */
var ConstraintSet.Constraint.customAttributes: HashMap<String, ConstraintAttribute> get() = mCustomConstraints; set(v) { mCustomConstraints = v }
/**
 * Reads and writes the private mViewId through the Field below as a primitive int, with no boxing.
 */
var ConstraintSet.Constraint.viewId: Int
    get() = viewIdField.getInt(this)
    set(v) = viewIdField.setInt(this, v)
/**
 * Looked up and made accessible once, when this file's class is first initialized; if the field
 * were absent, the first use of any name here would fail with ExceptionInInitializerError.
 */
private val viewIdField = ConstraintSet.Constraint::class.java.getDeclaredField("mViewId").apply { isAccessible = true }

/**
 * Layout's link fields hold the id of the view a side is tied to; h and i tie the left side to the
 * other view's left or right. Getter and setter share one JVM name, which is legal since the
 * setter takes an extra argument, so Java sees layout_h(layout) and layout_h(layout, value).
 */
@get:JvmName("layout_h") @set:JvmName("layout_h") var ConstraintSet.Layout.h: Int get() = leftToLeft; set(v) { leftToLeft = v }
@get:JvmName("layout_i") @set:JvmName("layout_i") var ConstraintSet.Layout.i: Int get() = leftToRight; set(v) { leftToRight = v }
/**
 * j and k tie the right side to the other view's left or right.
 */
@get:JvmName("layout_j") @set:JvmName("layout_j") var ConstraintSet.Layout.j: Int get() = rightToLeft; set(v) { rightToLeft = v }
@get:JvmName("layout_k") @set:JvmName("layout_k") var ConstraintSet.Layout.k: Int get() = rightToRight; set(v) { rightToRight = v }
/**
 * l and m tie the top to the other view's top or bottom; n and o below do the same for the bottom.
 */
@get:JvmName("layout_l") @set:JvmName("layout_l") var ConstraintSet.Layout.l: Int get() = topToTop; set(v) { topToTop = v }
@get:JvmName("layout_m") @set:JvmName("layout_m") var ConstraintSet.Layout.m: Int get() = topToBottom; set(v) { topToBottom = v }
@get:JvmName("layout_n") @set:JvmName("layout_n") var ConstraintSet.Layout.n: Int get() = bottomToTop; set(v) { bottomToTop = v }
@get:JvmName("layout_o") @set:JvmName("layout_o") var ConstraintSet.Layout.o: Int get() = bottomToBottom; set(v) { bottomToBottom = v }
/**
 * p, q and r tie the text baseline to another view's baseline, top or bottom.
 */
@get:JvmName("layout_p") @set:JvmName("layout_p") var ConstraintSet.Layout.p: Int get() = baselineToBaseline; set(v) { baselineToBaseline = v }
@get:JvmName("layout_q") @set:JvmName("layout_q") var ConstraintSet.Layout.q: Int get() = baselineToTop; set(v) { baselineToTop = v }
@get:JvmName("layout_r") @set:JvmName("layout_r") var ConstraintSet.Layout.r: Int get() = baselineToBottom; set(v) { baselineToBottom = v }
/**
 * s and t are the start side's links and u and v the end side's; start and end follow the layout
 * direction, unlike left and right.
 */
@get:JvmName("layout_s") @set:JvmName("layout_s") var ConstraintSet.Layout.s: Int get() = startToEnd; set(v) { startToEnd = v }
@get:JvmName("layout_t") @set:JvmName("layout_t") var ConstraintSet.Layout.t: Int get() = startToStart; set(v) { startToStart = v }
@get:JvmName("layout_u") @set:JvmName("layout_u") var ConstraintSet.Layout.u: Int get() = endToStart; set(v) { endToStart = v }
@get:JvmName("layout_v") @set:JvmName("layout_v") var ConstraintSet.Layout.v: Int get() = endToEnd; set(v) { endToEnd = v }
/**
 * w and x are the horizontal and vertical bias, fractions from 0 to 1 placing a view between two
 * opposing links.
 */
@get:JvmName("layout_w") @set:JvmName("layout_w") var ConstraintSet.Layout.w: Float get() = horizontalBias; set(v) { horizontalBias = v }
@get:JvmName("layout_x") @set:JvmName("layout_x") var ConstraintSet.Layout.x: Float get() = verticalBias; set(v) { verticalBias = v }
/**
 * y is the ratio string, such as "16:9", or null when there is none.
 */
@get:JvmName("layout_y") @set:JvmName("layout_y") var ConstraintSet.Layout.y: String? get() = dimensionRatio; set(v) { dimensionRatio = v }
/**
 * z, A and B place the view on a circle: the centre view's id, the radius and the angle in
 * degrees.
 */
@get:JvmName("layout_z") @set:JvmName("layout_z") var ConstraintSet.Layout.z: Int get() = circleConstraint; set(v) { circleConstraint = v }
@get:JvmName("layout_A") @set:JvmName("layout_A") var ConstraintSet.Layout.A: Int get() = circleRadius; set(v) { circleRadius = v }
@get:JvmName("layout_B") @set:JvmName("layout_B") var ConstraintSet.Layout.B: Float get() = circleAngle; set(v) { circleAngle = v }
/**
 * C and D are positions used only by the layout editor at design time.
 */
@get:JvmName("layout_C") @set:JvmName("layout_C") var ConstraintSet.Layout.C: Int get() = editorAbsoluteX; set(v) { editorAbsoluteX = v }
@get:JvmName("layout_D") @set:JvmName("layout_D") var ConstraintSet.Layout.D: Int get() = editorAbsoluteY; set(v) { editorAbsoluteY = v }
/**
 * E is a guideline's orientation; f, d and e below place it as a fraction of the parent or as a
 * fixed offset from its start or end.
 */
@get:JvmName("layout_E") @set:JvmName("layout_E") var ConstraintSet.Layout.E: Int get() = orientation; set(v) { orientation = v }
@get:JvmName("layout_f") @set:JvmName("layout_f") var ConstraintSet.Layout.f: Float get() = guidePercent; set(v) { guidePercent = v }
@get:JvmName("layout_d") @set:JvmName("layout_d") var ConstraintSet.Layout.d: Int get() = guideBegin; set(v) { guideBegin = v }
@get:JvmName("layout_e") @set:JvmName("layout_e") var ConstraintSet.Layout.e: Int get() = guideEnd; set(v) { guideEnd = v }
/**
 * b and c are width and height; Layout.b here is a different member from ConstraintSet.b above.
 */
@get:JvmName("layout_b") @set:JvmName("layout_b") var ConstraintSet.Layout.b: Int get() = mWidth; set(v) { mWidth = v }
@get:JvmName("layout_c") @set:JvmName("layout_c") var ConstraintSet.Layout.c: Int get() = mHeight; set(v) { mHeight = v }
@get:JvmName("layout_F") @set:JvmName("layout_F") var ConstraintSet.Layout.F: Int get() = leftMargin; set(v) { leftMargin = v }
@get:JvmName("layout_G") @set:JvmName("layout_G") var ConstraintSet.Layout.G: Int get() = rightMargin; set(v) { rightMargin = v }
@get:JvmName("layout_H") @set:JvmName("layout_H") var ConstraintSet.Layout.H: Int get() = topMargin; set(v) { topMargin = v }
@get:JvmName("layout_I") @set:JvmName("layout_I") var ConstraintSet.Layout.I: Int get() = bottomMargin; set(v) { bottomMargin = v }
@get:JvmName("layout_L") @set:JvmName("layout_L") var ConstraintSet.Layout.L: Int get() = baselineMargin; set(v) { baselineMargin = v }
/**
 * T and U are the vertical and horizontal chain weights and W and V the chain styles; LayoutParams
 * names the same values I, H, K and J.
 */
@get:JvmName("layout_T") @set:JvmName("layout_T") var ConstraintSet.Layout.T: Float get() = verticalWeight; set(v) { verticalWeight = v }
@get:JvmName("layout_U") @set:JvmName("layout_U") var ConstraintSet.Layout.U: Float get() = horizontalWeight; set(v) { horizontalWeight = v }
@get:JvmName("layout_W") @set:JvmName("layout_W") var ConstraintSet.Layout.W: Int get() = verticalChainStyle; set(v) { verticalChainStyle = v }
@get:JvmName("layout_V") @set:JvmName("layout_V") var ConstraintSet.Layout.V: Int get() = horizontalChainStyle; set(v) { horizontalChainStyle = v }
/**
 * l0 and m0 keep a wrap-content width or height within its constraints.
 */
@get:JvmName("layout_l0") @set:JvmName("layout_l0") var ConstraintSet.Layout.l0: Boolean get() = constrainedWidth; set(v) { constrainedWidth = v }
@get:JvmName("layout_m0") @set:JvmName("layout_m0") var ConstraintSet.Layout.m0: Boolean get() = constrainedHeight; set(v) { constrainedHeight = v }
/**
 * X through e0 shape a match-constraint size on each axis: default behaviour, maximum, minimum and
 * percent, which LayoutParams names L through S.
 */
@get:JvmName("layout_X") @set:JvmName("layout_X") var ConstraintSet.Layout.X: Int get() = widthDefault; set(v) { widthDefault = v }
@get:JvmName("layout_Y") @set:JvmName("layout_Y") var ConstraintSet.Layout.Y: Int get() = heightDefault; set(v) { heightDefault = v }
@get:JvmName("layout_Z") @set:JvmName("layout_Z") var ConstraintSet.Layout.Z: Int get() = widthMax; set(v) { widthMax = v }
@get:JvmName("layout_a0") @set:JvmName("layout_a0") var ConstraintSet.Layout.a0: Int get() = heightMax; set(v) { heightMax = v }
@get:JvmName("layout_b0") @set:JvmName("layout_b0") var ConstraintSet.Layout.b0: Int get() = widthMin; set(v) { widthMin = v }
@get:JvmName("layout_c0") @set:JvmName("layout_c0") var ConstraintSet.Layout.c0: Int get() = heightMin; set(v) { heightMin = v }
@get:JvmName("layout_d0") @set:JvmName("layout_d0") var ConstraintSet.Layout.d0: Float get() = widthPercent; set(v) { widthPercent = v }
@get:JvmName("layout_e0") @set:JvmName("layout_e0") var ConstraintSet.Layout.e0: Float get() = heightPercent; set(v) { heightPercent = v }
/**
 * k0 is the constraint tag string, null when unset.
 */
@get:JvmName("layout_k0") @set:JvmName("layout_k0") var ConstraintSet.Layout.k0: String? get() = mConstraintTag; set(v) { mConstraintTag = v }
/**
 * N through S are gone margins, used in place of the normal margin when the view a side links to
 * is gone.
 */
@get:JvmName("layout_N") @set:JvmName("layout_N") var ConstraintSet.Layout.N: Int get() = goneTopMargin; set(v) { goneTopMargin = v }
@get:JvmName("layout_P") @set:JvmName("layout_P") var ConstraintSet.Layout.P: Int get() = goneBottomMargin; set(v) { goneBottomMargin = v }
@get:JvmName("layout_M") @set:JvmName("layout_M") var ConstraintSet.Layout.M: Int get() = goneLeftMargin; set(v) { goneLeftMargin = v }
@get:JvmName("layout_O") @set:JvmName("layout_O") var ConstraintSet.Layout.O: Int get() = goneRightMargin; set(v) { goneRightMargin = v }
@get:JvmName("layout_R") @set:JvmName("layout_R") var ConstraintSet.Layout.R: Int get() = goneStartMargin; set(v) { goneStartMargin = v }
@get:JvmName("layout_Q") @set:JvmName("layout_Q") var ConstraintSet.Layout.Q: Int get() = goneEndMargin; set(v) { goneEndMargin = v }
@get:JvmName("layout_S") @set:JvmName("layout_S") var ConstraintSet.Layout.S: Int get() = goneBaselineMargin; set(v) { goneBaselineMargin = v }
/**
 * o0 is how the view wraps in its parent; LayoutParams reads the same value as Z.
 */
@get:JvmName("layout_o0") @set:JvmName("layout_o0") var ConstraintSet.Layout.o0: Int get() = mWrapBehavior; set(v) { mWrapBehavior = v }
@get:JvmName("layout_J") @set:JvmName("layout_J") var ConstraintSet.Layout.J: Int get() = endMargin; set(v) { endMargin = v }
@get:JvmName("layout_K") @set:JvmName("layout_K") var ConstraintSet.Layout.K: Int get() = startMargin; set(v) { startMargin = v }
/**
 * n0, i0, f0 and g0 describe a barrier: whether gone views count, the ids it references, its
 * direction and its margin.
 */
@get:JvmName("layout_n0") @set:JvmName("layout_n0") var ConstraintSet.Layout.n0: Boolean get() = mBarrierAllowsGoneWidgets; set(v) { mBarrierAllowsGoneWidgets = v }
@get:JvmName("layout_i0") @set:JvmName("layout_i0") var ConstraintSet.Layout.i0: IntArray? get() = mReferenceIds; set(v) { mReferenceIds = v }
@get:JvmName("layout_f0") @set:JvmName("layout_f0") var ConstraintSet.Layout.f0: Int get() = mBarrierDirection; set(v) { mBarrierDirection = v }
@get:JvmName("layout_g0") @set:JvmName("layout_g0") var ConstraintSet.Layout.g0: Int get() = mBarrierMargin; set(v) { mBarrierMargin = v }

/**
 * LayoutParams names are getters only, JVM-named layoutParams_ plus the letter; they read values a
 * view's params already carry.
 */
@get:JvmName("layoutParams_e") val ConstraintLayout.LayoutParams.e: Int get() = leftToLeft
@get:JvmName("layoutParams_f") val ConstraintLayout.LayoutParams.f: Int get() = leftToRight
@get:JvmName("layoutParams_g") val ConstraintLayout.LayoutParams.g: Int get() = rightToLeft
@get:JvmName("layoutParams_h") val ConstraintLayout.LayoutParams.h: Int get() = rightToRight
@get:JvmName("layoutParams_i") val ConstraintLayout.LayoutParams.i: Int get() = topToTop
@get:JvmName("layoutParams_j") val ConstraintLayout.LayoutParams.j: Int get() = topToBottom
@get:JvmName("layoutParams_k") val ConstraintLayout.LayoutParams.k: Int get() = bottomToTop
@get:JvmName("layoutParams_l") val ConstraintLayout.LayoutParams.l: Int get() = bottomToBottom
@get:JvmName("layoutParams_m") val ConstraintLayout.LayoutParams.m: Int get() = baselineToBaseline
@get:JvmName("layoutParams_n") val ConstraintLayout.LayoutParams.n: Int get() = baselineToTop
@get:JvmName("layoutParams_o") val ConstraintLayout.LayoutParams.o: Int get() = baselineToBottom
@get:JvmName("layoutParams_s") val ConstraintLayout.LayoutParams.s: Int get() = startToEnd
@get:JvmName("layoutParams_t") val ConstraintLayout.LayoutParams.t: Int get() = startToStart
@get:JvmName("layoutParams_u") val ConstraintLayout.LayoutParams.u: Int get() = endToStart
@get:JvmName("layoutParams_v") val ConstraintLayout.LayoutParams.v: Int get() = endToEnd
/**
 * E and F are the biases here, where Layout uses w and x.
 */
@get:JvmName("layoutParams_E") val ConstraintLayout.LayoutParams.E: Float get() = horizontalBias
@get:JvmName("layoutParams_F") val ConstraintLayout.LayoutParams.F: Float get() = verticalBias
@get:JvmName("layoutParams_G") val ConstraintLayout.LayoutParams.G: String? get() = dimensionRatio
/**
 * p, q and r are the circle fields, named z, A and B on Layout.
 */
@get:JvmName("layoutParams_p") val ConstraintLayout.LayoutParams.p: Int get() = circleConstraint
@get:JvmName("layoutParams_q") val ConstraintLayout.LayoutParams.q: Int get() = circleRadius
@get:JvmName("layoutParams_r") val ConstraintLayout.LayoutParams.r: Float get() = circleAngle
/**
 * T and U are the editor-only positions, C and D on Layout.
 */
@get:JvmName("layoutParams_T") val ConstraintLayout.LayoutParams.T: Int get() = editorAbsoluteX
@get:JvmName("layoutParams_U") val ConstraintLayout.LayoutParams.U: Int get() = editorAbsoluteY
@get:JvmName("layoutParams_V") val ConstraintLayout.LayoutParams.V: Int get() = orientation
/**
 * c, a and b are the guide percent, begin and end, which Layout names f, d and e.
 */
@get:JvmName("layoutParams_c") val ConstraintLayout.LayoutParams.c: Float get() = guidePercent
@get:JvmName("layoutParams_a") val ConstraintLayout.LayoutParams.a: Int get() = guideBegin
@get:JvmName("layoutParams_b") val ConstraintLayout.LayoutParams.b: Int get() = guideEnd
/**
 * D is the baseline margin.
 */
@get:JvmName("layoutParams_D") val ConstraintLayout.LayoutParams.D: Int get() = baselineMargin
@get:JvmName("layoutParams_I") val ConstraintLayout.LayoutParams.I: Float get() = verticalWeight
@get:JvmName("layoutParams_H") val ConstraintLayout.LayoutParams.H: Float get() = horizontalWeight
@get:JvmName("layoutParams_K") val ConstraintLayout.LayoutParams.K: Int get() = verticalChainStyle
@get:JvmName("layoutParams_J") val ConstraintLayout.LayoutParams.J: Int get() = horizontalChainStyle
/**
 * W and X are the constrained width and height flags, l0 and m0 on Layout.
 */
@get:JvmName("layoutParams_W") val ConstraintLayout.LayoutParams.W: Boolean get() = constrainedWidth
@get:JvmName("layoutParams_X") val ConstraintLayout.LayoutParams.X: Boolean get() = constrainedHeight
/**
 * L through S read the match-constraint default, maximum, minimum and percent for each axis.
 */
@get:JvmName("layoutParams_L") val ConstraintLayout.LayoutParams.L: Int get() = matchConstraintDefaultWidth
@get:JvmName("layoutParams_M") val ConstraintLayout.LayoutParams.M: Int get() = matchConstraintDefaultHeight
@get:JvmName("layoutParams_P") val ConstraintLayout.LayoutParams.P: Int get() = matchConstraintMaxWidth
@get:JvmName("layoutParams_Q") val ConstraintLayout.LayoutParams.Q: Int get() = matchConstraintMaxHeight
@get:JvmName("layoutParams_N") val ConstraintLayout.LayoutParams.N: Int get() = matchConstraintMinWidth
@get:JvmName("layoutParams_O") val ConstraintLayout.LayoutParams.O: Int get() = matchConstraintMinHeight
@get:JvmName("layoutParams_R") val ConstraintLayout.LayoutParams.R: Float get() = matchConstraintPercentWidth
@get:JvmName("layoutParams_S") val ConstraintLayout.LayoutParams.S: Float get() = matchConstraintPercentHeight
/**
 * Y is the constraint tag, k0 on Layout.
 */
@get:JvmName("layoutParams_Y") val ConstraintLayout.LayoutParams.Y: String? get() = constraintTag
/**
 * x through C are the gone margins; the letters run top, bottom, left, right as x, z, w, y, then
 * A, B and C for start, end and baseline.
 */
@get:JvmName("layoutParams_x") val ConstraintLayout.LayoutParams.x: Int get() = goneTopMargin
@get:JvmName("layoutParams_z") val ConstraintLayout.LayoutParams.z: Int get() = goneBottomMargin
@get:JvmName("layoutParams_w") val ConstraintLayout.LayoutParams.w: Int get() = goneLeftMargin
@get:JvmName("layoutParams_y") val ConstraintLayout.LayoutParams.y: Int get() = goneRightMargin
@get:JvmName("layoutParams_A") val ConstraintLayout.LayoutParams.A: Int get() = goneStartMargin
@get:JvmName("layoutParams_B") val ConstraintLayout.LayoutParams.B: Int get() = goneEndMargin
@get:JvmName("layoutParams_C") val ConstraintLayout.LayoutParams.C: Int get() = goneBaselineMargin
/**
 * Z reads wrapBehaviorInParent, the counterpart of Layout's o0.
 */
@get:JvmName("layoutParams_Z") val ConstraintLayout.LayoutParams.Z: Int get() = wrapBehaviorInParent

/**
 * Transform names cover rotation about three axes (a, b, c), scale (d, e), the pivot (f, g),
 * translation (i, j, k), and elevation (m) with its apply flag (l).
 */
@get:JvmName("transform_a") @set:JvmName("transform_a") var ConstraintSet.Transform.a: Float get() = rotation; set(v) { rotation = v }
@get:JvmName("transform_b") @set:JvmName("transform_b") var ConstraintSet.Transform.b: Float get() = rotationX; set(v) { rotationX = v }
@get:JvmName("transform_c") @set:JvmName("transform_c") var ConstraintSet.Transform.c: Float get() = rotationY; set(v) { rotationY = v }
@get:JvmName("transform_d") @set:JvmName("transform_d") var ConstraintSet.Transform.d: Float get() = scaleX; set(v) { scaleX = v }
@get:JvmName("transform_e") @set:JvmName("transform_e") var ConstraintSet.Transform.e: Float get() = scaleY; set(v) { scaleY = v }
@get:JvmName("transform_f") @set:JvmName("transform_f") var ConstraintSet.Transform.f: Float get() = transformPivotX; set(v) { transformPivotX = v }
@get:JvmName("transform_g") @set:JvmName("transform_g") var ConstraintSet.Transform.g: Float get() = transformPivotY; set(v) { transformPivotY = v }
@get:JvmName("transform_i") @set:JvmName("transform_i") var ConstraintSet.Transform.i: Float get() = translationX; set(v) { translationX = v }
@get:JvmName("transform_j") @set:JvmName("transform_j") var ConstraintSet.Transform.j: Float get() = translationY; set(v) { translationY = v }
@get:JvmName("transform_k") @set:JvmName("transform_k") var ConstraintSet.Transform.k: Float get() = translationZ; set(v) { translationZ = v }
/**
 * l marks whether m, the elevation, is to be applied at all.
 */
@get:JvmName("transform_l") @set:JvmName("transform_l") var ConstraintSet.Transform.l: Boolean get() = applyElevation; set(v) { applyElevation = v }
@get:JvmName("transform_m") @set:JvmName("transform_m") var ConstraintSet.Transform.m: Float get() = elevation; set(v) { elevation = v }
/**
 * PropertySet's a is the view's visibility as View.VISIBLE, INVISIBLE or GONE, and c is its alpha
 * from 0 to 1.
 */
@get:JvmName("propertySet_a") @set:JvmName("propertySet_a") var ConstraintSet.PropertySet.a: Int get() = visibility; set(v) { visibility = v }
@get:JvmName("propertySet_c") @set:JvmName("propertySet_c") var ConstraintSet.PropertySet.c: Float get() = alpha; set(v) { alpha = v }
