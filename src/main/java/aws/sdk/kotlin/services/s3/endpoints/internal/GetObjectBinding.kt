package aws.sdk.kotlin.services.s3.endpoints.internal

import attributes.AttributeAccess
import aws.sdk.kotlin.services.s3.endpoints.S3EndpointParameters
import aws.smithy.kotlin.runtime.http.operation.ResolveEndpointRequest
import model.BucketAndKey
import w8.e_2

/**
 * Copies the GetObject input's bucket and key from the request into the endpoint parameters.
 */
internal object GetObjectBinding : (S3EndpointParameters.Builder, ResolveEndpointRequest) -> Unit {
    override fun invoke(builder: S3EndpointParameters.Builder, request: ResolveEndpointRequest) {
        // The cast fails if lookup returns null or some type other than BucketAndKey; that failure
        // happens before either field is set.
        val bucketAndKey = AttributeAccess.lookup(request.a, e_2.f) as BucketAndKey
        // Bucket and key come from one looked-up object, so they always describe the same input.
        builder.b = bucketAndKey.bucket
        builder.g = bucketAndKey.key
    }
}
