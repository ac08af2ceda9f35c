/*
 * Reports an update error twice: it writes the error's toString text to the update library's log
 * and shows the same text in a long toast on the stored context.
 */
package app.toast;

import android.content.Context;
import android.widget.Toast;

import com.xg.updatelib.utils.UpdateFileUtils;

public class UpdateToast {
    private Context context ;
    public UpdateToast(Context context) {
        this.context = context ;
    }
    /**
     * 记录并显示错误信息
     * @param error UpdateError
     * @see UpdateError
     */
    public void showMessage(UpdateError error){
        UpdateFileUtils.log(error.toString());
        Toast.makeText(this.context, error.toString(), Toast.LENGTH_LONG).show();
    }
}
