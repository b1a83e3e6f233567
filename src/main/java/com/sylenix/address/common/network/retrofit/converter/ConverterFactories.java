/*
 * Supplies Retrofit's scalars converter factory, so calls receive their reply bodies as plain
 * Strings with no further parsing.
 */
package com.sylenix.address.common.network.retrofit.converter;

import retrofit2.Converter;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ConverterFactories {

    /**
     * Replies are plain text, read as String.
     */
    public static Converter.Factory create() {
        return ScalarsConverterFactory.create();
    }
}
