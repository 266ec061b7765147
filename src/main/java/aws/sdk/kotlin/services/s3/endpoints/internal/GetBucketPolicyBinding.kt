package aws.sdk.kotlin.services.s3.endpoints.internal

import aws.sdk.kotlin.services.s3.endpoints.S3EndpointParameters
import aws.smithy.kotlin.runtime.http.operation.ResolveEndpointRequest
import support.HashCombiner
import w8.e_2

/**
 * Endpoint context binding for GetBucketPolicy; it always fails with the error built from the request.
 */
internal object GetBucketPolicyBinding : (S3EndpointParameters.Builder, ResolveEndpointRequest) -> Unit {
    /**
     * The builder stays unchanged; every call ends with the exception thrown on the next line.
     */
    override fun invoke(builder: S3EndpointParameters.Builder, request: ResolveEndpointRequest) {
        // The error comes from request.a and e_2.f; invoke never returns normally.
        throw HashCombiner.inputFailure(request.a, e_2.f)
    }
}
