/*
 * Preview-screen callbacks: SelectionPresenter drives showPreview, showMessage for limit warnings,
 * and updateSelection with a position title, selection flag and count.
 */
package app.picker.callback;

import app.picker.model.Photo;

import java.util.List;

/**
 * 预览接口
 */
public interface PreviewView extends BaseView {
     void showPreview(List<Photo> selected, boolean withSave);

    void updateSelection(String title, int currentPosition, boolean isSelected, int selectPosition, int selectCount);

    void showMessage(String s);
}
