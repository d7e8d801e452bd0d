package com.selbetix.fingpay.utils;

/**
 * Location source of the payment form. PaymentScreen only declares a field of this type: the
 * coordinates it sends come from its LATITUDE and LONGITUDE extras.
 */
public class GatherLocation {
}
