// Stand-in for the maker's runtime per-call context handed to serializers and deserializers.
package aws.smithy.kotlin.runtime.client

public class ExecutionContext
