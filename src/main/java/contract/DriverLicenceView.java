/*
 * Callbacks for the vehicle certification screen: plate and car type errors, submit success, the
 * car types to choose from, the two picked licence images, and the stored certification data.
 */
package contract;

import com.selnotor.cavalier.net.Response.CarTypeList;
import com.selnotor.cavalier.net.Response.CertificationInfoResponse;
import java.util.List;

import app.contract.BaseView;

/**
 * View contract between VehicleCertificationPresenter and ActivityIdentificationSecond.
 */
public interface DriverLicenceView extends BaseView {

    void showPlateError();

    void showCarTypeError();

    void onSubmitSuccess();

    void showCarTypes(List<CarTypeList> carTypes);

    void onImagesPicked(String driverLicence, String drivingLicence);

    void setCertificationInfo(CertificationInfoResponse info);
}
