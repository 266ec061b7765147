package aws.sdk.kotlin.services.s3.endpoints.internal

import aws.sdk.kotlin.services.s3.endpoints.S3EndpointParameters
import aws.smithy.kotlin.runtime.http.operation.ResolveEndpointRequest
import support.HashCombiner
import w8.e_2

/**
 * Endpoint context binding for GetBucketRequestPayment; it always fails with the error built from the request.
 */
internal object GetBucketRequestPaymentBinding : (S3EndpointParameters.Builder, ResolveEndpointRequest) -> Unit {
    /**
     * No parameter is written; callers always get the exception below rather than a normal return.
     */
    override fun invoke(builder: S3EndpointParameters.Builder, request: ResolveEndpointRequest) {
        // inputFailure only creates the error, so the throw is what stops the call.
        throw HashCombiner.inputFailure(request.a, e_2.f)
    }
}
