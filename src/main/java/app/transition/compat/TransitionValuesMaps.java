/*
 * Indexes captured TransitionValues for one scene state in three ways: by View, by view id and by
 * item id. createAnimators receives one instance for start values and another for end values.
 */
package app.transition.compat;

import android.annotation.TargetApi;
import android.util.SparseArray;
import android.view.View;

import app.collection.CompactMap;
import app.collection.CompactSparseArray;

/*
 * transition 用于存储具体 View 的数据
 * */
@TargetApi(14)
class TransitionValuesMaps {

    public CompactMap<View, TransitionValues> viewValues = new CompactMap<View, TransitionValues>();
    public SparseArray<TransitionValues> idValues = new SparseArray<TransitionValues>();

    public CompactSparseArray<TransitionValues> itemIdValues = new CompactSparseArray<TransitionValues>();

}
