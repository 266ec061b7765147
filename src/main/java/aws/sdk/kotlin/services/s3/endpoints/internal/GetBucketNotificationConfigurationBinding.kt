package aws.sdk.kotlin.services.s3.endpoints.internal

import aws.sdk.kotlin.services.s3.endpoints.S3EndpointParameters
import aws.smithy.kotlin.runtime.http.operation.ResolveEndpointRequest
import support.HashCombiner
import w8.e_2

/**
 * Endpoint context binding for GetBucketNotificationConfiguration; it always fails with the error built from the request.
 */
internal object GetBucketNotificationConfigurationBinding : (S3EndpointParameters.Builder, ResolveEndpointRequest) -> Unit {
    /**
     * The builder is never written, so any parameter set earlier in it stays as it was.
     */
    override fun invoke(builder: S3EndpointParameters.Builder, request: ResolveEndpointRequest) {
        // The error is built from request.a and e_2.f; invoke never returns normally.
        throw HashCombiner.inputFailure(request.a, e_2.f)
    }
}
