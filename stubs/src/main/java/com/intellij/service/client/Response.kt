// Stand-in for the account service client's response, written from this project's uses: only logged.
package com.intellij.service.client

interface Response
