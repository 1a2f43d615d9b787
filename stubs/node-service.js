// Stand-in for the pipeline and tool-registry service ("node service") that alberix talks to.
// The real service can't be had here; this one keeps its state in memory, seeded from
// node-service.json beside it, and answers the endpoints that PipelineService and
// RegistryService call. Start it with `node stubs/node-service.js` (PORT, or 3000).
const http = require('http');
const path = require('path');
const fs = require('fs');

const seed = JSON.parse(fs.readFileSync(path.join(__dirname, 'node-service.json'), 'utf8'));
const tools = seed.tools;
const pipelines = new Map(seed.pipelines.map((p) => [p.pipeline_id, { ...p, runs: [], logs: [] }]));

class HttpError extends Error {
  constructor(code, message) {
    super(message);
    this.code = code;
  }
}

function pipelineOf(body) {
  if (!body.pipelineId) throw new HttpError(400, 'pipelineId is required');
  const pipeline = pipelines.get(body.pipelineId);
  if (!pipeline) throw new HttpError(404, `Pipeline ${body.pipelineId} not found`);
  return pipeline;
}

function latestRun(pipeline) {
  return pipeline.runs[pipeline.runs.length - 1];
}

function runOf(pipeline, runCount) {
  if (!runCount) return latestRun(pipeline);
  const run = pipeline.runs[runCount - 1];
  if (!run) throw new HttpError(404, `Run ${runCount} of pipeline ${pipeline.pipeline_id} not found`);
  return run;
}

function state(pipeline, run = latestRun(pipeline)) {
  return {
    pipeline_id: pipeline.pipeline_id,
    run_count: run ? run.run_count : 0,
    status: run ? run.status : 'Idle',
  };
}

function log(pipeline, run, action, tool) {
  pipeline.logs.push({
    pipeline_id: pipeline.pipeline_id,
    tool_identifier: tool,
    action,
    message: tool ? `${action} ${tool}` : `${action} pipeline`,
    status: run.status,
    run_count: run.run_count,
  });
}

const routes = {
  'GET /api/v1/pipeline/pipelines': () =>
    [...pipelines.values()].map((p) => ({ ...state(p), name: p.name })),
  'POST /api/v1/pipeline/run': (body) => {
    const pipeline = pipelineOf(body);
    const run = { run_count: pipeline.runs.length + 1, status: 'Running' };
    pipeline.runs.push(run);
    pipeline.tools.forEach((tool) => log(pipeline, run, 'run', tool));
    return { ...state(pipeline), message: `Run ${run.run_count} of ${pipeline.pipeline_id} started` };
  },
  'POST /api/v1/pipeline/stop': (body) => {
    const pipeline = pipelineOf(body);
    const run = latestRun(pipeline);
    if (!run) throw new HttpError(404, `Pipeline ${pipeline.pipeline_id} has no run to stop`);
    run.status = 'Stopped';
    log(pipeline, run, 'stop');
    return { ...state(pipeline), message: `Run ${run.run_count} of ${pipeline.pipeline_id} stopped` };
  },
  'POST /api/v1/pipeline/status': (body) => {
    const pipeline = pipelineOf(body);
    return state(pipeline, runOf(pipeline, body.runCount));
  },
  'POST /api/v1/pipeline/reset': (body) => {
    const pipeline = pipelineOf(body);
    pipeline.runs = [];
    pipeline.logs = [];
    return { ...state(pipeline), message: `Pipeline ${pipeline.pipeline_id} reset` };
  },
  'POST /api/v1/pipeline/logs': (body) => {
    const pipeline = pipelineOf(body);
    if (!body.runCount) return pipeline.logs;
    const run = runOf(pipeline, body.runCount);
    return pipeline.logs.filter((entry) => entry.run_count === run.run_count);
  },
  'POST /api/v1/pipeline/summary': (body) => {
    const pipeline = pipelineOf(body);
    return { ...state(pipeline), name: pipeline.name, tools: pipeline.tools, runs: pipeline.runs };
  },
  'POST /api/v1/pipeline/delete': (body) => {
    const pipeline = pipelineOf(body);
    pipelines.delete(pipeline.pipeline_id);
    return { pipeline_id: pipeline.pipeline_id, status: 'Deleted' };
  },
  'GET /api/v1/registry/tools': () => tools,
  'POST /api/v1/registry/summary': (body) => {
    if (!body.toolId) throw new HttpError(400, 'toolId is required');
    const tool = tools.find((t) => t.tool_identifier === body.toolId);
    if (!tool) throw new HttpError(404, `Tool ${body.toolId} not found`);
    const users = [...pipelines.values()].filter((p) => p.tools.includes(tool.tool_identifier));
    return {
      ...tool,
      pipelines: users.map((p) => p.pipeline_id),
      run_count: users.reduce((sum, p) => sum + p.runs.length, 0),
    };
  },
};

function handle(req, text) {
  const token = /^Bearer (.+)$/.exec(req.headers.authorization || '');
  if (!token || !token[1].trim()) throw new HttpError(401, 'A bearer access token is required');
  const route = routes[`${req.method} ${req.url.split('?')[0]}`];
  if (!route) throw new HttpError(404, `No route for ${req.method} ${req.url}`);
  let body;
  try {
    body = text ? JSON.parse(text) : {};
  } catch (e) {
    throw new HttpError(400, `Request body is not JSON: ${e.message}`);
  }
  return route(body);
}

const server = http.createServer((req, res) => {
  let text = '';
  req.on('data', (chunk) => (text += chunk));
  req.on('end', () => {
    let code = 200;
    let answer;
    try {
      answer = handle(req, text);
    } catch (e) {
      code = e.code || 500;
      answer = { message: e.message };
    }
    res.writeHead(code, { 'Content-Type': 'application/json' });
    res.end(JSON.stringify(answer));
  });
});

const port = Number(process.env.PORT) || 3000;
server.listen(port, 'localhost', () => console.log(`node service stand-in listening on http://localhost:${port}`));
