/*
 * Draws a two-series line chart onto a Canvas inside fixed pixel margins around a plot area. draw
 * reads series 0 and series 1 by index, so at least two must have been added. Series 0's largest X
 * sets the shared horizontal scale, while each series gets its own vertical scale from its Y
 * range. updateSize must run once the view's size is known and before draw, because every pixel
 * position derives from plotWidth and plotHeight. setHighlight only stores a data-space X that the
 * next draw turns into a vertical marker, and nothing here requests a redraw.
 */
package com.belridex.tracker.presentation.main.trackstab.details.chart2

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import com.belridex.tracker.R
import com.belridex.tracker.data.format.UnitFormatter
import com.belridex.tracker.data.ui.formatFloatRange

class ChartRenderer(
    private val view: View,  // контекст Android View
    private val formatter: UnitFormatter
) {
    /**
     * Index 0 supplies the X scale, the first column of Y labels, the ticks and the grid lines,
     * and index 1 the second Y column; any further series are drawn as lines only.
     */
    private val seriesList = mutableListOf<ChartSeries>()
    private var plotWidth = 0          // ширина области построения
    private var plotHeight = 0         // высота области построения
    /**
     * Margins are raw pixels, so the plot spans the view width minus 110 and the view height minus
     * 110.
     */
    private val marginTop = 50         // отступ сверху для заголовков
    private var marginLeft = 70        // отступ слева для подписей
    private val marginRight = 40       // отступ справа

    private val marginBottom = 60      // отступ снизу для подписей
    /**
     * -1 means no highlight; any other value, even a negative one, is drawn.
     */
    private var highlightX = -1f

    init {
        // Uses the view's size at construction; before layout that is 0 by 0, so updateSize has to
        // be called again once the view is measured.
        updateSize()  // инициализация размеров области построения
    }

    public fun addSeries(s: ChartSeries) {
        seriesList.add(s)
    }

    // метод для очистки всех данных графика
    public fun clearSeries() {
        seriesList.clear()
    }

    // основной метод рисования графика
    public fun draw(canvas: Canvas) {
        // Later calls paint over earlier ones, so the axes cover the series lines and the
        // highlight sits on top of everything.
        drawXLabels(canvas)

        drawYLabels(canvas)

        drawSeries(canvas)

        drawLegend(canvas)

        // рисуем основные оси координат
        drawAxes(canvas)

        // подсветка
        drawHighlight(canvas)
    }

    // реагирование на изменение размеров View
    public fun updateSize() {
        // For a 720 by 480 view this gives a 610 by 370 plot whose top-left corner is at (70, 50).
        plotWidth = view.width - marginLeft - marginRight
        plotHeight = view.height - marginTop - marginBottom
    }

    /**
     * Takes X in the same data units as the series points; pass -1 to remove the marker, which
     * changes only on the next draw.
     */
    fun setHighlight(x: Float) {
        highlightX = x
    }

    /**
     * Decimals follow magnitude: 0.5 gets 2, 42 gets 1, and anything from 100 up gets 0; any
     * negative value counts as below 1 and gets 2.
     */
    private fun precisionFor(value: Float): Int {
        return when {
            value < 1 -> 2
            value < 100 -> 1
            value < 10000 -> 0
            else -> 0
        }
    }

    /**
     * Each axis overshoots the plot corner by 5 px, and the vertical one also rises 10 px above
     * the plot top.
     */
    private fun drawAxes(canvas: Canvas) {
        val paint = Paint()

        paint.setColor(0xFFCCCCCD.toInt())
        paint.setStrokeWidth(3.0f)

        // рисуем вертикальную ось
        canvas.drawLine(
            marginLeft.toFloat(),
            (marginTop - 10).toFloat(),
            marginLeft.toFloat(),
            (marginTop + plotHeight + 5).toFloat(),
            paint
        )

        // рисуем горизонтальную ось
        canvas.drawLine(
            (marginLeft - 5).toFloat(),
            (marginTop + plotHeight).toFloat(),
            (marginLeft + plotWidth + 5).toFloat(),
            (marginTop + plotHeight).toFloat(),
            paint
        )
    }

    /**
     * Draws six labels, i = 0 to 5, at fifths of series 0's largest X. Since the step is maxX / 5
     * and the scale is plotWidth / maxX, label i always lands at marginLeft + i * plotWidth / 5.
     * Example: maxX 12 and plotWidth 500 give values 0, 2.4, ..., 12 at 100 px intervals, with
     * precision 1 because 12 is under 100.
     */
    private fun drawXLabels(canvas: Canvas) {
        val paint = Paint()

        paint.setStrokeWidth(3.0f)
        paint.setTextSize(25.0f)
        paint.setAntiAlias(true)
        paint.textAlign = Paint.Align.CENTER

        // рисуем 5 делений слева направо
        for (i in 0..5) {
            paint.setColor(0xFFA0A0A0.toInt())

            // рассчитываем коэффициент масштабирования по оси X
            val scaleX = plotWidth / seriesList[0].getMaxX()

            // шаг между делениями оси X получаем как одну пятую максимального значения
            val labelXStep = seriesList[0].getMaxX() / 5.0f
            val formatPrecision = precisionFor(seriesList[0].getMaxX())
            // форматируем значение
            val text = formatFloatRange(
                value = labelXStep * i,
                minDecimals = formatPrecision,
                maxDecimals = formatPrecision
            )

            // Skips every label and tick when the step is not positive, for example when all of
            // series 0's points have x 0.
            if (labelXStep > 0) {
                // рисуем текстовое значение
                canvas.drawText(
                    text,
                    marginLeft.toFloat() + i * labelXStep * scaleX,
                    (marginTop + plotHeight + 25).toFloat(),
                    paint
                )

                // рисуем засечки на оси, но не для нулевого деления
                if (i != 0) {
                    canvas.drawLine(
                        marginLeft + i * labelXStep * scaleX,
                        (plotHeight + marginTop).toFloat(),
                        marginLeft + i * labelXStep * scaleX,
                        (plotHeight + marginTop + 5).toFloat(),
                        paint
                    )
                }
            }
        }
    }

    /**
     * At each of six levels the series 0 value is drawn just above the level and the series 1
     * value just below it, so one set of grid lines serves both scales. With a positive range both
     * scales put level i at i * plotHeight / 5 above the axis. Example: minY 100 and maxY 350 give
     * steps of 50 and primary labels 100, 150, ..., 350 with precision 0.
     */
    private fun drawYLabels(canvas: Canvas) {
        val paint = Paint()

        paint.setStrokeWidth(3.0f)
        paint.setTextSize(25.0f)
        paint.setAntiAlias(true)
        paint.textAlign = Paint.Align.RIGHT

        // Each series is scaled to its own Y range, so both fill the full plot height. A flat
        // series (range 0) gets scale 0, so its labels sit on the X axis.
        val scaleYPrimary = if (seriesList[0].getRangeY() > 0) plotHeight / seriesList[0].getRangeY() else 0f
        val scaleYSecondary = if (seriesList[1].getRangeY() > 0) plotHeight / seriesList[1].getRangeY() else 0f

        val labelYStepPrimary = seriesList[0].getRangeY() / 5.0f
        val labelYStepSecondary = seriesList[1].getRangeY() / 5f

        // рисуем 5 делений снизу вверх
        for (i in 0..5) {
            val valuePrimary: Float = seriesList[0].getMinY() + i * labelYStepPrimary
            // Decimals come from maxY, not from the label value, so a series from 0.2 to 0.9 shows
            // two decimals on every label.
            val precisionPrimary = precisionFor(seriesList[0].getMaxY())
            val label = formatFloatRange(
                value = valuePrimary,
                minDecimals = precisionPrimary,
                maxDecimals = precisionPrimary,
            )

            val valueSecondary: Float = seriesList[1].getMinY() + i * labelYStepSecondary
            val precisionSecondary = precisionFor(seriesList[1].getMaxY())
            val labelV = formatFloatRange(
                value = valueSecondary,
                minDecimals = precisionSecondary,
                maxDecimals = precisionSecondary,
            )

            paint.setColor(seriesList[0].color)
            canvas.drawText(
                label,
                (marginLeft - 6).toFloat(),
                (marginTop + plotHeight).toFloat() - labelYStepPrimary * i * scaleYPrimary - 5f,
                paint
            )

            // Level 0 draws only the primary label: a series 1 label there would sit 20 px below
            // the X axis beside the X labels at 25 px, and its tick and grid line would lie on the
            // X axis.
            if (i != 0) {
                paint.setColor(seriesList[1].color)
                canvas.drawText(
                    labelV,
                    (marginLeft - 6).toFloat(),
                    (marginTop + plotHeight) - labelYStepSecondary * i * scaleYSecondary + 20,
                    paint
                )

                // рисуем засечки на оси
                paint.setColor(0xFFCCCCCD.toInt())
                canvas.drawLine(
                    (marginLeft - 8).toFloat(),
                    (plotHeight + marginTop) - labelYStepPrimary * i * scaleYPrimary,
                    marginLeft.toFloat(),
                    (plotHeight + marginTop) - labelYStepPrimary * i * scaleYPrimary,
                    paint
                )

                paint.setColor(0x33AAAAAA)
                canvas.drawLine(
                    marginLeft.toFloat(),
                    (plotHeight + marginTop) - labelYStepPrimary * i * scaleYPrimary,
                    (marginLeft + plotWidth).toFloat(),
                    (plotHeight + marginTop) - labelYStepPrimary * i * scaleYPrimary,
                    paint
                )
            }
        }
    }

    /**
     * Points are joined in list order and never sorted, so a series whose X values go back and
     * forth draws back over itself.
     */
    private fun drawSeries(canvas: Canvas) {
        val paint = Paint()

        paint.setStrokeWidth(3.0f)

        for (k in seriesList.indices) {
            paint.setColor(seriesList[k].color)

            // Every series uses series 0's largest X, so all lines share one horizontal axis even
            // if a series ends earlier.
            val scaleX = plotWidth / seriesList[0].getMaxX()
            // minY maps to the X axis and minY + range to the plot top: minY 100, range 200 and
            // plotHeight 400 give scale 2, so y 200 lands 200 px above the axis.
            val scaleY = if (seriesList[k].getRangeY() > 0) plotHeight / seriesList[k].getRangeY() else 0f

            var prevX = 0f
            var prevY = 0f

            for (i in 0..<seriesList[k].getPointCount()) {
                val p = seriesList[k].getPoint(i)

                // Zero in both coordinates means no point has been placed yet, so the first point
                // only records its pixel position; a series with a single point draws nothing.
                if (prevX == 0f && prevY == 0f) {
                    prevX = marginLeft + p.x * scaleX
                    prevY =
                        ((marginTop + plotHeight).toFloat()) - (p.y - seriesList[k].getMinY()) * scaleY
                } else {
                    canvas.drawLine(
                        prevX,
                        prevY,
                        marginLeft + p.x * scaleX,
                        plotHeight + marginTop - (p.y - seriesList[k].getMinY()) * scaleY,
                        paint
                    )

                    prevX = marginLeft + p.x * scaleX
                    prevY =
                        ((marginTop + plotHeight).toFloat()) - (p.y - seriesList[k].getMinY()) * scaleY
                }
            }
        }
    }

    /**
     * Legend centres come from integer division: with plotWidth 610 and marginLeft 70, 610 / 3 is
     * 203, so the two entries centre at 273 and 476, with baselines at 25.
     */
    private fun drawLegend(canvas: Canvas) {
        val paint = Paint()

        paint.setTextSize(30.0f)
        paint.setAntiAlias(true)
        paint.textAlign = Paint.Align.CENTER

        paint.setColor(seriesList[0].color)
        // Legend entries sit at one third and two thirds of the plot width, with the baseline
        // halfway down the top margin. Series 0 carries the elevation unit and series 1 the speed unit.
        canvas.drawText(
            "${seriesList[0].label}, ${formatter.getElevationUnitLabel()}",
            (marginLeft + plotWidth / 3).toFloat(),
            (marginTop / 2).toFloat(),
            paint
        )

        paint.setColor(seriesList[1].color)
        canvas.drawText(
            "${seriesList[1].label}, ${formatter.getSpeedUnitLabel()}",
            (marginLeft + plotWidth / 3 * 2).toFloat(),
            (marginTop / 2).toFloat(),
            paint
        )

        paint.setColor(0xFFA0A0A0.toInt())

        // marginTop + plotHeight + marginBottom equals the view height from the last updateSize,
        // so this baseline sits 5 px above the view's bottom edge.
        canvas.drawText(
            view.context.getString(R.string.distance) + ", " + formatter.getCurrentDistanceUnitLabel(),
            (marginLeft + plotWidth / 2).toFloat(),
            (marginTop + plotHeight + marginBottom - 5).toFloat(),
            paint
        )
    }

    /**
     * Scales the stored X exactly as drawSeries scales points, so the marker lines up with them,
     * and spans the same height as the Y axis.
     */
    private fun drawHighlight(canvas: Canvas) {

        if (highlightX == -1f) {
            return
        }

        val paint = Paint()

        // рассчитываем коэффициент масштабирования по оси X
        val scaleX = plotWidth / seriesList[0].getMaxX()

        paint.setColor(0xFFFF0000.toInt())
        paint.setStrokeWidth(3.0f)

        canvas.drawLine(
            marginLeft + highlightX * scaleX,
            (marginTop - 10).toFloat(),
            marginLeft + highlightX * scaleX,
            (marginTop + plotHeight + 5).toFloat(),
            paint
        )

    }
}
