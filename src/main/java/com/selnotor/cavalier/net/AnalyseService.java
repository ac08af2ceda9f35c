/*
 * Declares one Retrofit call that POSTs a ReportDataRequest to a caller-given URL and emits the
 * reply as a String.
 */
package com.selnotor.cavalier.net;

import fj.ReportDataRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface AnalyseService {

    //数据采集
    @POST
    Observable<String> reportData(@Url String url, @Body ReportDataRequest dataRequest);

}
