import { CfnResource, NestedStack } from 'aws-cdk-lib';
import { CfnDeployment, CfnRestApi } from 'aws-cdk-lib/aws-apigateway';
import { CfnApiKey, CfnGraphQLApi, CfnGraphQLSchema } from 'aws-cdk-lib/aws-appsync';
import { CfnIdentityPool, CfnUserPool, CfnUserPoolIdentityProvider } from 'aws-cdk-lib/aws-cognito';
import { CfnFunction } from 'aws-cdk-lib/aws-lambda';
import { CfnInclude, IncludedNestedStack } from 'aws-cdk-lib/cloudformation-include';

/**
 * A client's credentials for one identity provider of the hosted UI.
 */
export interface ProviderCredential {
  /** The `ProviderName` of the identity provider in the auth template. */
  readonly providerName: string;
  readonly clientId: string;
  readonly clientSecret: string;
}

/** Every resource of the included template whose CloudFormation type is `type`. */
function resourcesOfType(template: CfnInclude, type: string): CfnResource[] {
  return template.node.children.filter(
    (child): child is CfnResource => CfnResource.isCfnResource(child) && child.cfnResourceType === type);
}

/** The first resource of the included template whose CloudFormation type is `type`. */
function resourceOfType<T extends CfnResource>(template: CfnInclude, type: string): T {
  const [resource] = resourcesOfType(template, type);
  if (!resource) {
    throw new Error(`The included template '${template.node.path}' holds no resource of type ${type}`);
  }
  return resource as T;
}

/** What every included stack holds: its included template and its nested stack. */
abstract class IncludedStack {
  public includedTemplate: CfnInclude;
  public stack: NestedStack;

  constructor(includedStack: IncludedNestedStack) {
    this.includedTemplate = includedStack.includedTemplate;
    this.stack = includedStack.stack;
  }

  /** The included template's resource with that logical ID. */
  public getResourceConstruct(logicalId: string): any {
    return this.includedTemplate.getResource(logicalId);
  }
}

/**
 * Representation of the auth category's included nested stack.
 */
export class AuthIncludedNestedStack extends IncludedStack {
  public userPool(): CfnUserPool {
    return resourceOfType(this.includedTemplate, CfnUserPool.CFN_RESOURCE_TYPE_NAME);
  }

  public identityPool(): CfnIdentityPool {
    return resourceOfType(this.includedTemplate, CfnIdentityPool.CFN_RESOURCE_TYPE_NAME);
  }

  /**
   * Puts each credential's client id and secret into the provider details of the user pool
   * identity provider that has its provider name.
   */
  public hostedUiProviderCredentials(credentials: ProviderCredential[]): void {
    const providers = resourcesOfType(this.includedTemplate, CfnUserPoolIdentityProvider.CFN_RESOURCE_TYPE_NAME) as CfnUserPoolIdentityProvider[];
    for (const credential of credentials) {
      for (const provider of providers.filter(p => p.providerName === credential.providerName)) {
        provider.providerDetails = {
          ...provider.providerDetails,
          client_id: credential.clientId,
          client_secret: credential.clientSecret,
        };
      }
    }
  }
}

/**
 * Representation of the GraphQL API's included nested stack.
 */
export class APIGraphQLIncludedNestedStack extends IncludedStack {
  public graphQLAPI(): CfnGraphQLApi {
    return resourceOfType(this.includedTemplate, CfnGraphQLApi.CFN_RESOURCE_TYPE_NAME);
  }

  public graphQLSchema(): CfnGraphQLSchema {
    return resourceOfType(this.includedTemplate, CfnGraphQLSchema.CFN_RESOURCE_TYPE_NAME);
  }

  public appSyncAPIKey(): CfnApiKey {
    return resourceOfType(this.includedTemplate, CfnApiKey.CFN_RESOURCE_TYPE_NAME);
  }

  /** The API stack's own nested stack of a model, whose logical ID is the model's table name. */
  public modelNestedStack(tableName: string): IncludedNestedStack {
    return this.includedTemplate.getNestedStack(tableName);
  }
}

/**
 * Representation of a REST API's included nested stack.
 */
export class APIRestIncludedStack extends IncludedStack {
  public resourceName: string;

  constructor(includedStack: IncludedNestedStack, resourceName: string) {
    super(includedStack);
    this.resourceName = resourceName;
  }

  public restAPI(): CfnRestApi {
    return resourceOfType(this.includedTemplate, CfnRestApi.CFN_RESOURCE_TYPE_NAME);
  }

  public apiDeployment(): CfnDeployment {
    return resourceOfType(this.includedTemplate, CfnDeployment.CFN_RESOURCE_TYPE_NAME);
  }
}

/**
 * Representation of a Lambda function's included nested stack.
 */
export class LambdaFunctionIncludedNestedStack extends IncludedStack {
  public lambdaFunction(): CfnFunction {
    return resourceOfType(this.includedTemplate, CfnFunction.CFN_RESOURCE_TYPE_NAME);
  }
}
