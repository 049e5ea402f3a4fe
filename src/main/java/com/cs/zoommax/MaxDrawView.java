package com.cs.zoommax;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.dial.DialView;

/**
 * The camera screen's zones: one sprite button per action on a grid of columns x rows; a tap on a
 * button runs its action, a tap elsewhere focuses there.
 */
public class MaxDrawView extends DialView {

    private LegacyPreviewController controller = null;

    public MaxDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Lays the buttons out along the bottom in portrait and the right side in landscape; each
     * button gets (portrait column, row) and (landscape column, row).
     */
    public void setupZones(int columns, int rows, LegacyPreviewController controller) {
        this.controller = controller;
        setLayoutSize(columns, rows);
        int lastColumn = columns - 1;
        int lastRow = rows - 1;
        // Portrait fills the bottom row from column 0 rightwards. Landscape fills the last column
        // from the bottom row upwards. Seven buttons need at least seven columns and seven rows;
        // on 7x7, bright_up lands at portrait (6, 6) and landscape (6, 0).
        updateSprite(R.drawable.zoom_out, columns, rows, 0, lastRow, lastColumn, lastRow);
        updateSprite(R.drawable.zoom_in, columns, rows, 1, lastRow, lastColumn, lastRow - 1);
        updateSprite(R.drawable.zoom_max, columns, rows, 2, lastRow, lastColumn, lastRow - 2);
        updateSprite(R.drawable.capture, columns, rows, 3, lastRow, lastColumn, lastRow - 3);
        updateSprite(R.drawable.gallery, columns, rows, 4, lastRow, lastColumn, lastRow - 4);
        updateSprite(R.drawable.bright_down, columns, rows, 5, lastRow, lastColumn, lastRow - 5);
        updateSprite(R.drawable.bright_up, columns, rows, 6, lastRow, lastColumn, lastRow - 6);
        // Flash sits apart from the other buttons: at (lastColumn, 1) in portrait and on the top
        // row one column in from the right in landscape.
        updateSprite(R.drawable.flash, columns, rows, lastColumn, 1, lastColumn - 1, 0);
        // postInvalidate schedules the redraw and also works when called off the UI thread.
        postInvalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only when the finger lifts. Every event is consumed so that ACTION_UP keeps
        // arriving. Before setupZones there is no controller, so taps do nothing.
        if (event.getAction() == MotionEvent.ACTION_UP && controller != null && layout != null) {
            // The first button containing the point wins. Only a tap that hits no button focuses.
            for (Integer id : layout.getSpriteIds()) {
                if (getSprite(id).contains(event.getX(), event.getY())) {
                    runAction(id);
                    return true;
                }
            }
            controller.focusAt(event.getX(), event.getY());
        }
        return true;
    }

    /**
     * An id matching no button does nothing.
     */
    private void runAction(int id) {
        if (id == R.drawable.zoom_out) {
            controller.zoomOut();
        } else if (id == R.drawable.zoom_in) {
            controller.zoomIn();
        } else if (id == R.drawable.zoom_max) {
            controller.setZoom(100);
        } else if (id == R.drawable.capture) {
            controller.requestStoragePermission();
        } else if (id == R.drawable.gallery) {
            controller.openGallery();
        } else if (id == R.drawable.bright_down) {
            controller.decreaseBrightness();
        } else if (id == R.drawable.bright_up) {
            controller.increaseBrightness();
        } else if (id == R.drawable.flash) {
            controller.toggleFlash();
        }
    }
}
