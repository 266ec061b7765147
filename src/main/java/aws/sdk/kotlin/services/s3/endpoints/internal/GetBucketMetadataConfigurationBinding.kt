package aws.sdk.kotlin.services.s3.endpoints.internal

import aws.sdk.kotlin.services.s3.endpoints.S3EndpointParameters
import aws.smithy.kotlin.runtime.http.operation.ResolveEndpointRequest
import support.HashCombiner
import w8.e_2

/**
 * Endpoint context binding for GetBucketMetadataConfiguration; it always fails with the error built from the request.
 */
internal object GetBucketMetadataConfigurationBinding : (S3EndpointParameters.Builder, ResolveEndpointRequest) -> Unit {
    /**
     * The builder stays unchanged, since the throw comes before any parameter could be set from
     * the request.
     */
    override fun invoke(builder: S3EndpointParameters.Builder, request: ResolveEndpointRequest) {
        // The error comes from request.a and e_2.f; invoke never returns normally.
        throw HashCombiner.inputFailure(request.a, e_2.f)
    }
}
