/*
 * Holds a Serializable response whose Result is an array of Strings, alongside String flags and a
 * message.
 */
package com.mivaren.collpay.models;

import java.io.Serializable;

public class StateResponseModel implements Serializable {

        private String HasError;

        private String Message;

        private String[] Result;

        private String RecordCount;

        private String HasMoreRecords;

        public String getHasError ()
        {
            return HasError;
        }

        public void setHasError (String HasError)
        {
            this.HasError = HasError;
        }

        public String getMessage ()
        {
            return Message;
        }

        public void setMessage (String Message)
        {
            this.Message = Message;
        }

        /**
         * Returns the stored array itself, so changing an element through it changes this model;
         * null until setResult is called.
         */
        public String[] getResult ()
        {
            return Result;
        }

        public void setResult (String[] Result)
        {
            this.Result = Result;
        }



    }
