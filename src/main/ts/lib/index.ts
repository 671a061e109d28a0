import * as fs from 'fs';
import * as path from 'path';
import { Stack, StackProps, Tags } from 'aws-cdk-lib';
import { Bucket } from 'aws-cdk-lib/aws-s3';
import { BucketDeployment, Source } from 'aws-cdk-lib/aws-s3-deployment';
import { CfnInclude, CfnIncludeProps, IncludedNestedStack } from 'aws-cdk-lib/cloudformation-include';
import { Construct } from 'constructs';
import {
  APIGraphQLIncludedNestedStack,
  APIRestIncludedStack,
  AuthIncludedNestedStack,
  LambdaFunctionIncludedNestedStack,
} from './included-stacks';

export * from './included-stacks';

/** The export directory's file that holds the {@link ExportManifest}. */
const EXPORT_MANIFEST_FILE = 'export-manifest.json';
/** The export directory's file that holds the list of {@link CategoryStackMapping}. */
const CATEGORY_STACK_MAPPING_FILE = 'category-stack-mapping.json';
/** The export directory's file that holds the list of {@link ExportTag}. */
const EXPORT_TAG_FILE = 'export-tag.json';
/** The export directory's folder of files that are deployed into the deployment bucket. */
const AUXILIARY_FILES_FOLDER = 'auxiliary-files';
/** The root template's parameter that names the deployment bucket. */
const DEPLOYMENT_BUCKET_PARAMETER = 'DeploymentBucketName';
/** The parameter of an included stack that takes the environment's name. */
const ENV_PARAMETER = 'env';

/**
 * The properties of the construct: those of its root stack, and where the export lies.
 */
export interface AmplifyExportedBackendProps extends StackProps {
  /**
   * The name of the backend's environment, which each included stack's `env` parameter takes.
   */
  readonly amplifyEnvironment: string;
  /**
   * A path to the root of the exported CloudFormation stacks.
   */
  readonly path: string;
}

/**
 * Data class for containing CFN resources details for the outputs.
 */
export interface CategoryStackMapping {
  readonly category: string;
  readonly resourceName: string;
  readonly service: string;
}

/**
 * Data class for mapping CFN stacks that are included.
 */
export interface ExportManifest {
  readonly stackName: string;
  readonly props: CfnIncludeProps;
}

/**
 * A tag that the export applies to the root stack.
 */
export interface ExportTag {
  readonly key: string;
  readonly value: string;
}

/** Applies `transform` to the props of each stack in `loadNestedStacks`, recursively, then to the props themselves. */
function mapIncludeProps(props: CfnIncludeProps, transform: (props: CfnIncludeProps) => CfnIncludeProps): CfnIncludeProps {
  if (!props.loadNestedStacks) {
    return transform(props);
  }
  const loadNestedStacks: { [logicalId: string]: CfnIncludeProps } = {};
  for (const [logicalId, nested] of Object.entries(props.loadNestedStacks)) {
    loadNestedStacks[logicalId] = mapIncludeProps(nested, transform);
  }
  return transform({ ...props, loadNestedStacks });
}

/**
 * Construct that includes a backend exported as CloudFormation stacks in a root stack of its own.
 */
export class AmplifyExportedBackend extends Construct {
  public rootStack: Stack;
  public cfnInclude: CfnInclude;
  protected exportPath: string;
  protected env?: string;
  protected exportBackendManifest: ExportManifest;
  protected categoryStackMappings: CategoryStackMapping[];
  protected exportTags: ExportTag[];
  protected auxiliaryDeployment?: BucketDeployment;

  constructor(scope: Construct, id: string, props: AmplifyExportedBackendProps) {
    super(scope, id);
    this.exportPath = props.path;
    this.env = props.amplifyEnvironment;
    this.exportBackendManifest = this.getExportedDataFromFile(EXPORT_MANIFEST_FILE);
    this.categoryStackMappings = this.getExportedDataFromFile(CATEGORY_STACK_MAPPING_FILE);
    this.exportTags = this.getExportedDataFromFile(EXPORT_TAG_FILE);

    const stackName = props.stackName ?? this.exportBackendManifest.stackName;
    this.rootStack = new Stack(this, stackName, { ...props, stackName });
    const includeProps = mapIncludeProps(
      this.transformTemplateFile(this.exportBackendManifest.props, this.exportPath),
      (stackProps) => stackProps.parameters && ENV_PARAMETER in stackProps.parameters
        ? { ...stackProps, parameters: { ...stackProps.parameters, [ENV_PARAMETER]: this.env } }
        : stackProps);
    this.cfnInclude = new CfnInclude(this.rootStack, 'CfnInclude', includeProps);
    for (const tag of this.exportTags) {
      Tags.of(this.rootStack).add(tag.key, tag.value);
    }

    const auxiliaryPath = path.join(this.exportPath, AUXILIARY_FILES_FOLDER);
    if (fs.existsSync(auxiliaryPath)) {
      const bucketName = this.exportBackendManifest.props.parameters?.[DEPLOYMENT_BUCKET_PARAMETER];
      this.auxiliaryDeployment = new BucketDeployment(this.rootStack, 'AuxiliaryDeployment', {
        sources: [Source.asset(auxiliaryPath)],
        destinationBucket: Bucket.fromBucketName(this.rootStack, 'DeploymentBucket', bucketName),
      });
    }
  }

  /** The included nested stacks of a category, narrowed to one resource when `resourceName` is given. */
  public nestedStacksByCategory(category: string, resourceName?: string): IncludedNestedStack[] {
    return this.filterCategory(category, undefined, resourceName).map(mapping => this.nestedStackOf(mapping));
  }

  /** The included nested stacks of a category and service. */
  public nestedStackByCategortService(category: string, service: string): IncludedNestedStack[] {
    return this.filterCategory(category, service).map(mapping => this.nestedStackOf(mapping));
  }

  public authNestedStack(): AuthIncludedNestedStack {
    return new AuthIncludedNestedStack(this.nestedStackOf(this.findResourceForNestedStack('auth', 'Cognito')));
  }

  public graphqlNestedStacks(): APIGraphQLIncludedNestedStack {
    return new APIGraphQLIncludedNestedStack(this.nestedStackOf(this.findResourceForNestedStack('api', 'AppSync')));
  }

  public apiRestNestedStack(resourceName: string): APIRestIncludedStack {
    const mapping = this.findResourceForNestedStack('api', 'API Gateway', resourceName);
    return new APIRestIncludedStack(this.nestedStackOf(mapping), resourceName);
  }

  public lambdaFunctionNestedStacks(): LambdaFunctionIncludedNestedStack[] {
    return this.filterCategory('function', 'Lambda').map(mapping => new LambdaFunctionIncludedNestedStack(this.nestedStackOf(mapping)));
  }

  public lambdaFunctionNestedStackByName(functionName: string): LambdaFunctionIncludedNestedStack {
    return new LambdaFunctionIncludedNestedStack(this.nestedStackOf(this.findResourceForNestedStack('function', 'Lambda', functionName)));
  }

  /** Every mapping that matches the fields given; an omitted field matches all. */
  protected filterCategory(category: string, service?: string, resourceName?: string): CategoryStackMapping[] {
    return this.categoryStackMappings.filter(mapping => mapping.category === category
      && (service == null || mapping.service === service)
      && (resourceName == null || mapping.resourceName === resourceName));
  }

  /** The mapping of a category and service, and of a resource when `resourceName` is given. */
  protected findResourceForNestedStack(category: string, service: string, resourceName?: string): CategoryStackMapping {
    const [mapping] = this.filterCategory(category, service, resourceName);
    if (!mapping) {
      throw new Error(`No nested stack found for category '${category}' and service '${service}'`
        + (resourceName == null ? '' : ` with resource name '${resourceName}'`));
    }
    return mapping;
  }

  /** The parsed JSON of a file in the export directory. */
  protected getExportedDataFromFile(fileName: string): any {
    const filePath = path.join(this.exportPath, fileName);
    if (!fs.existsSync(filePath)) {
      throw new Error(`Cannot find ${fileName} in the export directory '${this.exportPath}'`);
    }
    return JSON.parse(fs.readFileSync(filePath, 'utf-8'));
  }

  /** The props with each `templateFile`, of the root and of every nested stack, resolved against `exportPath`. */
  protected transformTemplateFile(cfnIncludeProps: CfnIncludeProps, exportPath: string): CfnIncludeProps {
    return mapIncludeProps(cfnIncludeProps, props => ({ ...props, templateFile: path.join(exportPath, props.templateFile) }));
  }

  /** The included nested stack of a mapping, whose logical ID in the root template is its category and resource name. */
  private nestedStackOf(mapping: CategoryStackMapping): IncludedNestedStack {
    return this.cfnInclude.getNestedStack(mapping.category + mapping.resourceName);
  }
}
