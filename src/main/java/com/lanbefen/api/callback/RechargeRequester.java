package com.lanbefen.api.callback;

import com.lanbefen.api.ApiResponse;
import com.lanbefen.api.ApiService;
import l.d_2;
import l.r;

public class RechargeRequester {

    /**
     * Must be set before the reply arrives, because the handler below calls it with no null check.
     */
    public ResultListener listener=null;

    public void submitRequest(String fromDate,String toDate)
    {
        l.b_2<ApiResponse> call= ApiService.Factory.a(ApiService.class).salesSummaryReportByDate(fromDate,toDate);
        call.a(new d_2<ApiResponse>() {
            @Override
            public void a(l.b_2<ApiResponse> call, r<ApiResponse> response) {
                String statusCode=""+response.b();
                 try{

                     // Only the values 200 and 404 are acted on. Any other value reaches no
                     // listener method.
                     if(response.b()==200)
                     {
                         // Status SUCCESS in any letter case with a non-empty message goes to
                         // onSuccess. Every other 200 reply goes to onError, even one with an
                         // empty message.
                         if(response.a().getStatus().equalsIgnoreCase("SUCCESS") && !response.a().getMessage().equals("")) {
                             Object object=response.a().getMessage();
                             listener.onSuccess(response.a().getMessage());

                         }
                         else if(response.a().getStatus().equalsIgnoreCase("FAILURE") && !response.a().getMessage().equals("")) {
                             listener.onError(response.a().getMessage());
                         }
                         else
                         {
                             listener.onError(response.a().getMessage());
                         }
                     }
                     else if(response.b()==404)
                     {
                         listener.onNotFound();
                     }


                 }catch (Exception ex){
                     // A null status or message, or an exception thrown inside the listener, ends
                     // here and is only printed.
                     ex.printStackTrace();
                 }
            }

            @Override
            public void a(l.b_2<ApiResponse> call, Throwable t) {

            }
        });
    }
 }
