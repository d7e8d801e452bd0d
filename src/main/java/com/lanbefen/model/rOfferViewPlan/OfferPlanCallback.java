package com.lanbefen.model.rOfferViewPlan;

/**
 * Outcomes of the plan and offer requests that OfferPlanRequest sends. Every argument is the
 * encrypted reply body, except onMessage, which gets a plain text to show.
 */
public interface OfferPlanCallback {
    void onViewPlanResponse(String body);

    void onMobilePlan(String body);

    void onPlanDetails(String body);

    void onOfferResponse(String body);

    void onConsumerDetails(String body);

    void onConsumerDthResponse(String body);

    void onMessage(String message);
}
