/*
 * Shows an order's store and receiver on a 2D map, tracks the rider's own position, and hands
 * navigation off to an external map app. Callers open it through start, which packs coordinates,
 * addresses and order status into router extras, and initView reads them back. initData sets up
 * the map, adds the two markers and fits the camera to them. The map calls activate and deactivate
 * because this class is its location source, and fixes arrive in onLocationChanged, which forwards
 * them to the map and refits the camera once on the first good fix. The lifecycle overrides
 * forward each event to the MapView.
 */
package com.selnotor.cavalier.module.mission.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapException;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.selnotor.cavalier.OrderInfo;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;
import com.selnotor.cavalier.commonui.utils.UiUtil;
import com.selnotor.cavalier.commonui.utils.XGLog;
import com.selnotor.cavalier.view.MarkerView;

import app.component.ActivityInjector;
import app.base.BasePresenter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The route path must match the one start builds, or the router finds no screen for it.
 */
@Route(path = "/rider/map")
public class ActivityMap extends TbbBaseBindPresentActivity<BasePresenter> implements AMapLocationListener, LocationSource {
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.txNavigation)
    ImageView mTxNavitation;

    AMap aMap;
    /**
     * Handed in by the map through activate; onLocationChanged forwards fixes only while it is
     * non-null, and onDestroy clears it.
     */
    LocationSource.OnLocationChangedListener mListener;
    /**
     * Created on the first activate and reused after that; before then it is null, so onResume
     * skips restarting it.
     */
    AMapLocationClient mlocationClient;
    AMapLocationClientOption mLocationOption;
    /**
     * All four coordinates fall back to 0 when their extra is absent, because initView reads them
     * with a default of 0.
     */
    double storeLat;
    double storeLng;
    double receiverLat;
    double receiverLng;
    String storeAddress;
    String receiverAddress;
    OrderInfo.OrderStatus orderStatus;
    /**
     * Destination filled in by navigation just before launchAmap, which reads these three fields
     * to build its URI.
     */
    private String naviAddress;
    private double naviLat;
    private double naviLng;
    /**
     * True until the first successful fix has widened the camera; initView sets it.
     */
    private boolean firstLocation;

    private static final int strokeColor = Color.argb(180, 3, 145, 255);// 定位精度范围圆形边框的颜色
    /**
     * An alpha of 10 out of 255 keeps the accuracy circle's fill almost transparent.
     */
    private static final int fillColor = Color.argb(10, 0, 0, 180);

    /**
     * The extra keys written here are the exact strings initView reads, including store_lnt and
     * receiver_lnt; renaming one side alone leaves the value at its default.
     */
    public static void start(Context context, double storeLat, double storeLng,
                             double receiverLat, double receiverLng, String storeAddress, String receiverAddress, OrderInfo.OrderStatus orderStatus) {
        ARouter.getInstance()
                .build("/rider/map")
                .withDouble("store_lat", storeLat)
                .withDouble("store_lnt", storeLng)
                .withDouble("receiver_lat", receiverLat)
                .withDouble("receiver_lnt", receiverLng)
                .withString("store_add", storeAddress)
                .withString("receiver_add", receiverAddress)
                .withSerializable("status", orderStatus)
                .navigation(context);
    }

    /**
     * Nothing is injected here; createPresenter returns null.
     */
    @Override
    protected void inject(ActivityInjector injector) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        setBackVisible(false);
        if (getIntent() != null) {
            storeLat = getIntent().getDoubleExtra("store_lat", 0);
            storeLng = getIntent().getDoubleExtra("store_lnt", 0);
            receiverLat = getIntent().getDoubleExtra("receiver_lat", 0);
            receiverLng = getIntent().getDoubleExtra("receiver_lnt", 0);
            storeAddress = getIntent().getStringExtra("store_add");
            receiverAddress = getIntent().getStringExtra("receiver_add");
            orderStatus = (OrderInfo.OrderStatus) getIntent().getSerializableExtra("status");
            // Only PICKING and DELIVERING show the navigation button, the same two statuses
            // navigation acts on; other statuses leave the button as the layout sets it.
            if (orderStatus.equals(OrderInfo.OrderStatus.PICKING) || orderStatus.equals(OrderInfo.OrderStatus.DELIVERING)) {
                mTxNavitation.setVisibility(View.VISIBLE);
            }
        }
        firstLocation = true;

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Creates the MapView and hands it the state saved by onSaveInstanceState; getMap is
        // called after it.
        mMapView.onCreate(savedInstanceState);// 此方法必须重写
        aMap = mMapView.getMap();
        initMapSettings();
        addMarkers(storeLat, storeLng, receiverLat, receiverLng);
    }

    /**
     * Hides the built-in zoom and locate buttons, styles the position dot and circle, and
     * registers this activity as the location source.
     */
    private void initMapSettings() {
        // 设置地图默认的缩放按钮是否显示
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        // 自定义系统定位小蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromView(new MarkerView(this, R.drawable.icon_map_point, R.drawable.icon_map_me)));// 设置小蓝点的图标
        myLocationStyle.strokeColor(strokeColor);// 设置圆形的边框颜色
        myLocationStyle.strokeWidth(5);// 设置圆形的边框粗细
        myLocationStyle.radiusFillColor(fillColor);// 设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);
        // Set before setMyLocationEnabled so that enabling the layer makes the map pull fixes from
        // this class through activate.
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(true);
    }


    /**
     * Each marker icon is a MarkerView built from a shared point drawable plus a store or receiver
     * icon; the camera is then fitted to both points with 100 px of padding.
     */
    private void addMarkers(double storeLat, double storeLng, double receiverLat, double receiverLng) {
        LatLng storeLatLng = new LatLng(storeLat, storeLng);
        LatLng receiverLatLng = new LatLng(receiverLat, receiverLng);

        MarkerOptions storeMarker = new MarkerOptions()
                .position(storeLatLng)
                .icon(BitmapDescriptorFactory.fromView(new MarkerView(this, R.drawable.icon_map_point,
                        R.drawable.icon_map_store)));

        MarkerOptions receiverMarker = new MarkerOptions()
                .position(receiverLatLng)
                .icon(BitmapDescriptorFactory.fromView(new MarkerView(this, R.drawable.icon_map_point,
                        R.drawable.icon_map_receiver)));
        aMap.addMarker(storeMarker);
        aMap.addMarker(receiverMarker);

        // If the bounds update throws, the exception is only printed and the camera stays where it
        // was.
        try {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(
                    new LatLngBounds(storeLatLng, receiverLatLng), 100);
            aMap.moveCamera(cameraUpdate);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onResume() {
        super.onResume();
        // Restarts fixes stopped by onPause; on the first resume the client may still be null, and
        // activate starts it instead.
        mMapView.onResume();
        if (mlocationClient != null)
            mlocationClient.startLocation();
    }


    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        // Stops fixes while the screen is hidden, through the same method the map uses.
        deactivate();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // Releases the location client after the MapView, then drops references so any late fix
        // fails the null check in onLocationChanged.
        mlocationClient.onDestroy();
        aMap.clear();
        mListener = null;
        mlocationClient = null;
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    public void onClick(View view) {
        this.finish();
    }

    /**
     * Chooses the destination from the order status: the store while picking, the receiver while
     * delivering; any other status launches nothing.
     */
    public void navigation(View view) {
        switch (orderStatus) {
            case PICKING:
                naviAddress = storeAddress;
                naviLat = storeLat;
                naviLng = storeLng;
                launchAmap();
                break;
            case DELIVERING:
                naviAddress = receiverAddress;
                naviLat = receiverLat;
                naviLng = receiverLng;
                launchAmap();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a viewMap URI and sends it only to the package set on the intent. Example: address "A
     * B" at 31.2, 121.5 gives poiname=A%20B&lat=31.2&lon=121.5&dev=0, with the name URL-encoded by
     * Uri.encode.
     */
    public void launchAmap() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setPackage("com.autonavi.minimap");

        // 将功能Scheme以URI的方式传入data
        StringBuilder data = new StringBuilder("androidamap://viewMap?sourceApplication=")
                .append("demo-courier-app")
                .append("&poiname=")
                .append(Uri.encode(naviAddress))
                .append("&lat=")
                .append(naviLat)
                .append("&lon=")
                .append(naviLng)
                .append("&dev=")
                .append(0);

        intent.setData(Uri.parse(data.toString()));
        // If that package is not installed, startActivity throws ActivityNotFoundException and the
        // no-map toast appears; any other failure shows the generic error toast.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            UiUtil.showToast(getApplicationContext(), R.string.no_install_map);
        } catch (Exception e) {
            UiUtil.showToast(getApplicationContext(), R.string.sys_error);
        }
    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (mListener != null && amapLocation != null) {
            // Error code 0 marks a usable fix; for any other code only the code and message are
            // logged, and the dot does not move.
            if (amapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                // Only the first good fix refits the camera, so later fixes leave the view where
                // the user has moved it.
                if(firstLocation){
                    fitLocationBounds(amapLocation.getLatitude(),amapLocation.getLongitude());
                    firstLocation=false;
                }
            } else {
                XGLog.xlog_e("AmapErr", getString(R.string.loc_fail) + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo());
            }
        }
    }

    /**
     * Takes the smallest box holding store, receiver and rider. Example: latitudes 30.1, 30.3 and
     * 30.2 give a south edge of 30.1 and a north edge of 30.3; longitudes are handled the same
     * way.
     */
    private void fitLocationBounds(double lat, double lng) {
        double southlat=minOf(storeLat,receiverLat,lat);
        double southlng=minOf(storeLng,receiverLng,lng);
        double nowlat=maxOf(storeLat,receiverLat,lat);
        double nowlng=maxOf(storeLng,receiverLng,lng);

        moveCameraToBounds(southlat,southlng,
                nowlat,nowlng);
    }


    /**
     * moveCamera jumps without animation to the given corners with 100 px of padding; a failed
     * update is only printed.
     */
    public void moveCameraToBounds(double southwest_lat, double southwest_lng,
                                   double northeast_lat, double northeast_lng) {
        try {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(
                    new LatLngBounds(new LatLng(southwest_lat,southwest_lng), new LatLng(northeast_lat,northeast_lng)), 100);
            aMap.moveCamera(cameraUpdate);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // The listener is stored on every call so fixes reach the map, while the client and its
        // options are built only once and reused on later calls.
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setInterval(5000);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
        }
        mlocationClient.startLocation();
    }

    @Override
    public void deactivate() {
        // Only stops fixes and keeps the client, so onResume can restart it; onDestroy releases
        // it.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
    }

    /**
     * Works on any three doubles; fitLocationBounds uses it for longitudes as well as latitudes.
     */
    private double minOf(double lat1,double lat2,double lat3){
       return Math.min(lat3,Math.min(lat1,lat2));
    }

    private double maxOf(double lat1,double lat2,double lat3){
        return Math.max(lat3,Math.max(lat1,lat2));
    }
}
