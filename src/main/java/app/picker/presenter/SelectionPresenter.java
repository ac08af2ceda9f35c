/*
 * Tracks preview selection: the photo list, the caller's selected list edited in place, and the
 * current page index, starting at 0. toggleCurrent adds or removes the current photo under
 * single-choice or max-count rules, and each change reaches the PreviewView through
 * setCurrentIndex.
 */
package app.picker.presenter;

import app.picker.callback.PreviewView;
import app.picker.model.Photo;

import java.util.List;

public class SelectionPresenter {

    private PreviewView view;
    private List<Photo> selected;
    private List<Photo> photos;
    private boolean singleChoice;
    private int currentIndex;
    private int maxCount;

    public SelectionPresenter(PreviewView view, List<Photo> selected, List<Photo> photos, boolean singleChoice, int maxCount) {
        this.view = view;
        this.selected = selected;
        this.photos = photos;
        this.singleChoice = singleChoice;
        this.maxCount = maxCount;
    }

    public void toggleCurrent() {
        Photo photo = photos.get(currentIndex);
        if (selected.contains(photo)) {
            selected.remove(photo);
        } else {
            if (singleChoice) {
                selected.clear();
                selected.add(photo);
            } else {
                // Multi-choice only: at the limit the photo is not added; with maxCount 9 and 9
                // chosen, the warning message carries 9.
                if (selected.size() >= maxCount) {
                    String messageFormat = "最多只能选择%s张图片";
                    view.showMessage(String.format(messageFormat, maxCount));
                } else {
                    selected.add(photo);
                }
            }
        }
        setCurrentIndex(currentIndex);
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        boolean isSelected = selected.contains(photos.get(currentIndex));
        // indexOf gives -1 when the photo is not selected, otherwise its order among the chosen
        // photos.
        int selectPosition = selected.indexOf(photos.get(currentIndex));
        view.updateSelection(currentIndex + 1 + "/" + photos.size(),
                currentIndex,
                isSelected,
                selectPosition,
                selected.size());
    }

    public void showPreview(boolean withSelect) {
        if (withSelect) {
            // With selection on and nothing chosen, the current photo is selected first so the
            // preview is never empty.
            if (selected.size() == 0) {
                selected.add(photos.get(currentIndex));
            }
        }
        view.showPreview(selected, withSelect);
    }
}
