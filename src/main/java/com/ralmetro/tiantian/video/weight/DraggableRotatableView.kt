/*
 * A layout that the user can drag inside its parent and whose rotation and size can be set from
 * code. onTouchEvent starts a drag on DOWN and ends it on UP or CANCEL. On each MOVE it shifts the
 * view by the finger's movement using layout(), clamped to the parent's bounds. isDragging, lastX
 * and lastY carry state from one touch event to the next. setRotationAngle applies View.rotation
 * and may also resize the view through its layout params.
 */
package com.ralmetro.tiantian.video.weight

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import kotlin.math.max
import kotlin.math.min

class DraggableRotatableView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var rotationDegrees = 0f
    /**
     * These hold raw screen coordinates, so the deltas are not distorted by the view moving under
     * the finger.
     */
    private var lastX = 0f
    private var lastY = 0f
    private var isDragging = false

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without a ViewGroup parent there are no bounds to clamp against, so the touch is not
        // consumed.
        val parent = parent as? ViewGroup ?: return false
        val parentWidth = parent.width
        val parentHeight = parent.height

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Record the initial touch position and start dragging
                lastX = event.rawX
                lastY = event.rawY
                isDragging = true
                // Returning true on DOWN is what makes this view receive the following MOVE and UP
                // events.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (isDragging) {
                    // Calculate the new position based on touch movement
                    val deltaX = event.rawX - lastX
                    val deltaY = event.rawY - lastY

                    val newX = (left + deltaX).toInt()
                    val newY = (top + deltaY).toInt()

                    // Ensure the view stays within the parent boundaries
                    val clampedX = max(0, min(newX, parentWidth - width))
                    val clampedY = max(0, min(newY, parentHeight - height))

                    // Update the view's position
                    layout(clampedX, clampedY, clampedX + width, clampedY + height)

                    // Update touch position
                    lastX = event.rawX
                    lastY = event.rawY
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Stop dragging
                isDragging = false
                return true
            }
        }
        // A MOVE arriving while not dragging falls through to the default handling.
        return super.onTouchEvent(event)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * The view is resized only when both width and height differ from the current params. For
     * example, params of 300x200 with a new size of 300x400 stay unchanged.
     */
    fun setRotationAngle(rotation: Float,newWidth:Int,newHeight: Int) {
        rotationDegrees = rotation
        this.rotation = rotation

        val param = getLayoutParams()
        if (param != null ) {
            if(param.width != newWidth && param.height != newHeight){
                param.width = newWidth
                param.height = newHeight
                setLayoutParams(param)
                requestLayout()
            }

        }
        invalidate() // Trigger a redraw
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        // Rotate canvas around the center of the view
        val centerX = width / 2
        val centerY = height / 2
        canvas.rotate(rotationDegrees, centerX.toFloat(), centerY.toFloat())
        canvas.restore()
    }
}
