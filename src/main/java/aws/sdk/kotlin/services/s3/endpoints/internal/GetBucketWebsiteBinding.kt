package aws.sdk.kotlin.services.s3.endpoints.internal

import aws.sdk.kotlin.services.s3.endpoints.S3EndpointParameters
import aws.smithy.kotlin.runtime.http.operation.ResolveEndpointRequest
import support.HashCombiner
import w8.e_2

/**
 * Endpoint context binding for GetBucketWebsite; it always fails with the error built from the request.
 */
internal object GetBucketWebsiteBinding : (S3EndpointParameters.Builder, ResolveEndpointRequest) -> Unit {
    /**
     * The builder is never modified, so any values it already holds are kept as they were.
     */
    override fun invoke(builder: S3EndpointParameters.Builder, request: ResolveEndpointRequest) {
        // The error is built from request.a and e_2.f, then thrown here.
        throw HashCombiner.inputFailure(request.a, e_2.f)
    }
}
