/*
 * Models the outcome of upgrading an action timestamp: a success carrying the upgraded
 * ActionTimestamp, a failure with a message, or a retry request with a message. The companion
 * holds one text value that any caller can set and read.
 */
package com.jetbrains.rdserver.actions

import com.jetbrains.rd.ide.model.ActionTimestampModel

sealed class TimestampUpgradeResult {
    class Success<T : ActionTimestampModel>(val timestamp: ActionTimestamp<T>) : TimestampUpgradeResult() {

    }

    class Failure(val message: String) : TimestampUpgradeResult()
    class RetryRequest(val message: String) : TimestampUpgradeResult(){

    }

    companion object{
        /**
         * Kept in the companion, so one value is shared by every caller instead of one per result
         * instance.
         */
        private var sharedText: String? = null

        init {
            if(sharedText == null){
                sharedText = ""
            }
        }

        fun setSharedText(text: String){
            sharedText = text
        }

        fun getSharedText(): String?{
            return sharedText
        }
    }
}
